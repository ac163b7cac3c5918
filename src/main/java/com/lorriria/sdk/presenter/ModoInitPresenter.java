/*
 * Wraps three setup requests made through ModoLoginHttp: fetching channel configuration,
 * registering a game role and reporting device activation. Only the configuration query reports
 * back, through ModoConfigCallback. The role and activation calls only write logs, and their
 * response handlers log success for any HTTP code.
 */
package com.lorriria.sdk.presenter;

import com.lorriria.sdk.bean.ModoBaseJson;
import com.lorriria.sdk.bean.ModoConfigBean;
import com.lorriria.sdk.http.ModoLoginHttp;
import com.lorriria.driverlibrary.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModoInitPresenter {
    private final String TAG ="ModoInitPresenter.class" ;
    private final ModoConfigCallback mModoInitCallback ;

    public interface ModoConfigCallback{
        public void success(ModoConfigBean modoConfigBean) ;

        public void failed(String errorMessage) ;
    }
    public ModoInitPresenter(ModoConfigCallback modoInitCallback) {
        this.mModoInitCallback = modoInitCallback ;
    }
    
    /**
     * Calls success only for HTTP 200 with a non-null body. An empty body gets a fixed message,
     * another code gets the HTTP reason, and a network error gets the throwable's message.
     */
    public void queryConfi(String channel) {
		
    	ModoLoginHttp.getInstance().queryConfig( channel , new Callback<ModoConfigBean>() {

    		@Override
			public void onResponse(Call<ModoConfigBean> call, Response<ModoConfigBean> response) {
    			
				if(200 == response.code()){
					
					ModoConfigBean body = response.body();
					if(body != null){

                        if(mModoInitCallback != null){
                            mModoInitCallback.success(body);
                        }
					}else{
                        if(mModoInitCallback != null){
                            mModoInitCallback.failed("init失败,请求配置参数返回为空");
                        }
                    }
				}else{
                    if(mModoInitCallback != null){
                        mModoInitCallback.failed(response.message());
                    }
				}
			}
			@Override
			public void onFailure(Call<ModoConfigBean> call, Throwable throwable) {

                // A null throwable produces no callback, so the caller then hears nothing.
                if(throwable != null){
                    if(mModoInitCallback != null){
                        mModoInitCallback.failed(throwable.getMessage());
                    }
                }
			}
		});		
	}

	/**
	 * Takes serverName before lv, but passes lv before serverName to ModoLoginHttp.addRole.
	 */
	public void addRole(String roleid , String rolename , String serverName , int lv,  String type) {

		ModoLoginHttp.getInstance().addRole( roleid , rolename , lv , serverName , type , new Callback<ModoBaseJson>() {

			@Override
			public void onResponse(Call<ModoBaseJson> call, Response<ModoBaseJson> response) {

				// Reached for any HTTP status, including error codes, since the code is not
				// checked.
				LogUtil.i(TAG , "上传角色成功");
			}

			@Override
			public void onFailure(Call<ModoBaseJson> call, Throwable t) {

                LogUtil.i(TAG , "上传角色失败");
			}
		});
	}



    /**
     * Fire-and-forget: results are only logged, and any response, whatever its code, is logged as
     * success.
     */
    public void deviceActive(String deviceid , int type,  String channel) {

        ModoLoginHttp.getInstance().deviceActive( deviceid , type , channel , new Callback<ModoBaseJson>() {

            @Override
            public void onResponse(Call<ModoBaseJson> call, Response<ModoBaseJson> response) {

                LogUtil.i(TAG , "device active post success");

            }

            @Override
            public void onFailure(Call<ModoBaseJson> call, Throwable t) {

                LogUtil.e(TAG, "device active post failed");
            }
        });
    }
	
}
