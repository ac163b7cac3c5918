/*
 * Requests device identifiers through MdidSdkHelper.InitSdk, with this object as the listener. The
 * return code is checked straight away: for five listed codes GMSDK is told OAID support is off,
 * with that code. When the SDK calls OnSupport with a non-null supplier, the support flag goes to
 * GMSDK and the OAID string goes to the AppIdsUpdater given at construction.
 */
package com.game.sdk.reconstract.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.game.sdk.GMSDK;

public class MiitHelper implements IIdentifierListener {
    
	
    /**
     * May be null; OnSupport then still records support but forwards no OAID.
     */
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback) {
    	_listener = callback;
    }
    
    public void getDeviceIds(Context cxt) {
    	long begin= System.currentTimeMillis();
        int errCode = CallFromReflect(cxt);
        long end= System.currentTimeMillis();

        // Any of these SDK init error codes means OAID is unavailable
        if (errCode == 1008612) {
            GMSDK.setIsSupportOaid(false, errCode);
        } else if (errCode == 1008613) {
            GMSDK.setIsSupportOaid(false, errCode);
        }else if (errCode == 1008611) {
            GMSDK.setIsSupportOaid(false, errCode);
        } else if (errCode == 1008614) {
            GMSDK.setIsSupportOaid(false, errCode);
        } else if (errCode == 1008615) {
            GMSDK.setIsSupportOaid(false, errCode);
        }
        
        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(errCode));
    }

    
    private int CallFromReflect(Context cxt) {
            // Results come back through OnSupport, because this object is passed as the
            // IIdentifierListener.
            return MdidSdkHelper.InitSdk(cxt, true, this);
    }
    

    @Override
	public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier returns before setIsSupportOaid, so GMSDK keeps whatever getDeviceIds
        // recorded.
        if (_supplier == null) {
            return;
        }
        GMSDK.setIsSupportOaid(isSupport);
        

        String oaid = _supplier.getOAID();       
        if (_listener != null){
        	_listener.OnIdsAvalid(oaid);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids );
    }
}
