/*
 * Installs itself as the process-wide uncaught-exception handler. On a crash it shows a toast,
 * gathers app version, SDK level and every readable Build field into a shared map, and appends the
 * stack trace with its cause chain. It then either assembles a signed parameter map or writes a
 * timestamped log under the crash directory. init must run first, because it sets the Context used
 * by the toast and device collection and saves the previous handler for fallback. After a handled
 * crash the thread pauses three seconds and the process is killed.
 */
package com.gm88.gmutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 捕获未处理的异常，收集设备与崩溃信息并写入文件或组装上报参数
 */
@SuppressLint({ "SdCardPath", "SimpleDateFormat" })
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = CrashHandler.class.getName();


    private static CrashHandler instance;// CrashHandler实例

    private Context context;// 程序的Context对象

    private Thread.UncaughtExceptionHandler defalutHandler;// 系统默认的UncaughtException处理类

    // Filled by collectDeviceInfo and read by saveCrashInfo2File; entries persist between crashes,
    // and a later put with the same key overwrites the earlier value.
    private Map<String, String> infos = new HashMap<>();

    private String Url = "http://crashreport.example/gss/crash";//崩溃log上传地址

    // Evaluated once, when the singleton is constructed; both the log writer and getFileList use
    // this path.
    private String filePath = DeviceInfo.getSdPath()+"/MLCrash";//崩溃日志保存路径

    // true, the default unless init passes false, makes saveCrashInfo2File build the signed
    // parameters; false writes a log file instead.
    private boolean isSend =true;//是否发送文件
    
    // Set by init; appid goes into the parameters as gss_appid, while appkey is only appended to
    // the signing input.
    private String appid ="";

    private String appkey = "";

    // Optional fields set through set(); sendBug includes each one only when it is non-null and
    // non-empty.
    private String aid = "";

    private String userid = "";

    private String sessionid = "";

    private String roleid = "";

    private String serverid = "";

    private CrashHandler() {
    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        // The unlocked test skips the lock once the instance exists; the second test inside the
        // lock stops two racing first callers from both constructing one.
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if(instance == null) {
                	instance = new CrashHandler();
                }
            }
        }
        return instance;
    }
    
    /**
     * 初始化
     * 
     * @param ctx
     */
    public void init(Context ctx,String appid,String appkey,boolean isSend)
    {
        context = ctx;
        this.isSend =isSend;
        this.appid = appid;
        this.appkey = appkey ;
        // The old default handler is captured before it is replaced, so uncaughtException can
        // still delegate to it when handleException declines.
        defalutHandler = Thread.getDefaultUncaughtExceptionHandler();// 获取系统默认的UncaughtException处理器
        Thread.setDefaultUncaughtExceptionHandler(this);// 设置该CrashHandler为程序的默认处理器
        // Logs name, path and modification time of existing crash logs; the returned array is not
        // used here.
        getFileList();//打印项目目录下文件
        
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     * 当不希望关闭应用时可以在此处阻塞程序（如发现设备未联网时等操作）
     */
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, and only that case delegates
        // when a previous handler exists; every other case, including a null throwable with no
        // previous handler, goes to the pause-and-kill branch.
        if (!handleException(ex) && defalutHandler != null) 
        {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            defalutHandler.uncaughtException(thread, ex);
        } else
        {
            try
            {
                Thread.sleep(3000); // 如果错误出现在UI线程,这样做可以让用户看到错误提示的内容再自动结束应用
            }catch (InterruptedException e)
            {
                // An interrupted pause is only logged; the process is still killed right after.
                SDKLog.e(TAG,"error : ", e);
            }
            android.os.Process.killProcess(android.os.Process.myPid());//结束应用
            System.exit(1);
        }
    }

    /**
     * 自定义错误处理，收集错误信息 发送错误报告等操作均在此完成。
     * 
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(final Throwable ex) 
    {
        // A null throwable is left unhandled so the caller can fall back to the previous handler.
        if (ex == null)
        {
            return false;
        }
        //使用Toast来显示异常信息,无需处理这里可以打印信息
		new Thread()
		{
			// The toast is shown from a separate thread so the crashing thread goes straight on to
			// collect and save. Looper.loop does not return here, so this thread lives until the
			// process is killed.
			@Override
			public void run()
			{
				// Toast 显示需要出现在一个线程的消息队列中
				Looper.prepare();
				ex.printStackTrace();
				// A throwable with no message shows as [null].
				String msg = "[" + ex.getMessage() + "]";
				Toast.makeText(context, "程序出现异常." + msg, Toast.LENGTH_LONG).show();
				Looper.loop();
			}
		}.start();
        
        // 收集设备参数信息
        collectDeviceInfo(context);
        // 保存日志文件并发送
        saveCrashInfo2File(ex);
        return true;
    }

    /**
     * 收集设备参数信息
     * @param context
     */
    public void collectDeviceInfo(Context context)
    {
        // 获取应用版本
        infos.put("versionName", UCommUtil.getVersionName(context));
        infos.put("versionCode", String.valueOf(UCommUtil.getVersionCode(context)));
        infos.put("systemversion", String.valueOf(Build.VERSION.SDK_INT));


        // 反射机制
        // 类Build：封装了许多设备信息的一个类。
        // getDeclaredFields获取指定类中声明的所有字段。
        Field[] fields = Build.class.getDeclaredFields();
        // Each field is read statically through get(null); a non-static field or a null value
        // throws, which is caught and logged so one bad field does not stop the rest.
        for (Field field : fields) {
            try
            {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
                SDKLog.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                SDKLog.e(TAG, "an error occured when collect crash info", e);
            }
        }
    }

    /**
     * 保存错误日志信息到文件，或则发送到服务器
     * @param e
     */
    private void saveCrashInfo2File(Throwable e) {
        //获取缓存区，用来存储打印信息
        StringBuffer sb = new StringBuffer();
        //遍历Map
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            //获取键
            String key = entry.getKey();
            //获取值
            String value = entry.getValue();
            // One key=value line per entry, in HashMap iteration order, which is unspecified.
            sb.append(key + "=" + value + "\n");
        }

        //使用PrintWriter获取e.printStackTrace()打印出的信息
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        e.printStackTrace(pw);
        // Walks getCause until null and prints each cause's full trace after the main one; for
        // example, an exception wrapping one cause yields two trace blocks after the device lines.
        for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(pw);
        }
        // Closing flushes the PrintWriter so writer.toString sees all of the output.
        pw.close();
        String result = writer.toString();
        //将获取的相关信息添加在sb中，保存到文件
        sb.append(result);
        if(isSend) //判断是否发送
        {
            sendBug(sb);
        }else{
            try
            {
                // File names have one-second resolution, so two crashes within the same second get
                // the same name and the second write replaces the first.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");//日期格式化
                String time = sdf.format(new Date());
                String fileName = "MLCrash-" + time + ".log";//用日期格式化输出作文件名
                // When external storage is not mounted, nothing is written and nothing is logged.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED))
                {
                    File dir = new File(filePath + "/");
                    if (!dir.exists())
                    {
                        // If directory creation fails, the stream constructor below throws and the
                        // outer catch logs it.
                        dir.mkdirs();
                    } 
                    FileOutputStream fos = new FileOutputStream(filePath+"/"+fileName);//新建fos
                    // finally closes the stream even when write throws; that exception still
                    // reaches the outer catch.
                    try {
                        fos.write(sb.toString().getBytes());//写文件
                    } finally {
                        fos.close();
                    }
                }
            } catch (Exception e1) {
                SDKLog.e(TAG,"an error occured while writing file...", e1);
            }
        }
    }


    /**
     * 选填内容设置
     * @param aid
     * @param userid
     * @param sessionid
     * @param roleid
     * @param serverid
     */
    public void set(String aid , String userid , String sessionid , String roleid , String serverid)
    {
        SDKLog.d(TAG,"设置bug信息，非必传");
        // These values are read only when a crash is handled, so they can be updated at any time
        // before that.
        this.aid = aid;
        this.userid = userid;
        this.sessionid = sessionid;
        this.roleid = roleid;
        this.serverid = serverid;
    }

    /**
     * 组装bug上报参数并签名
     * @param sb
     */
    private void sendBug(StringBuffer sb)
    {
    	Map<String, String> map = new HashMap<>();
        map.put("gss_appid",appid);
        map.put("deviceid", DeviceInfo.getDeviceId(context));
        // Whole seconds since the epoch, for example 12345 ms becomes 12.
        map.put("ts",String.valueOf(System.currentTimeMillis()/1000));
        map.put("message",sb.toString());
        if (aid!= null && aid.length() != 0){
            map.put("aid",aid);
        }
        if (userid != null && userid.length() != 0){
            map.put("userid",userid);
        }
        if (sessionid != null && sessionid.length() != 0){
            map.put("sessionid",sessionid);
        }
        if (roleid != null && roleid.length() != 0){
            map.put("roleid",roleid);
        }
        if (serverid != null && serverid.length() != 0){
            map.put("serverid",serverid);
        }
        // sign adds a nonce to this map before hashing, so the nonce is both included and signed;
        // the sign entry itself is added afterwards and is not part of the signed string.
        map.put("sign",sign(map,appkey));
    }

    /**
     * 签名的算法 ，通用方法
     * 返回签名
     * @param map
     * @return
     */
    public static String sign(Map<String, String> map, String appkey)
    {
        // A fresh 10-character nonce is put into the caller's map, replacing any existing nonce,
        // and becomes part of the signed string.
        String randomStr = UCommUtil.getRandomStr(10);
        map.put("nonce",randomStr);
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        // Values are joined in ascending key order with no separators, appkey is appended and the
        // result is MD5-hashed; for example {b=2, a=1, nonce=x} hashes "12x" plus appkey. A null
        // value contributes the text null.
        Collections.sort(list);
        StringBuffer sb = new StringBuffer();
        for (String key : list) {
            sb.append(map.get(key));
        }
        sb.append(appkey);
        return UCommUtil.md5(sb.toString());
    }

    /**
     * 获取文件列表，检查并判断文件目录是否有文件存在
     */
    public File[] getFileList(){
        File f = new File(filePath);
        // listFiles gives null when filePath is not a directory; that null is returned as is, and
        // the loop runs only for a directory.
        File[] files = f.listFiles();
        if(f.isDirectory()){
            for (int i = 0; i < files.length; i++) {
                String fileName = files[i].getName();
                SDKLog.d(TAG,"fileName:"+fileName);
                String filePath = files[i].getPath();
                SDKLog.d(TAG,"filePath:"+filePath);
                long time = files[i].lastModified();
                SDKLog.d(TAG,"time:"+time);
            }
        }
        return files;
    }




}
