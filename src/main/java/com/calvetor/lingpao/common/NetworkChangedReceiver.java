/*
 * Handles connectivity-change broadcasts by going through every network the ConnectivityManager
 * reports. At the first connected one it sets the shared NetworkUtil status to true. If none is
 * connected, or the manager is null, it sets the status to false. Either way it gives NetworkUtil
 * the context if it has none yet and shows a short toast.
 */
package com.calvetor.lingpao.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calvetor.lingpao.util.NetworkUtil;
import com.calvetor.lingpao.util.ToastUtil;

/**
 * 网络状态改变监听对象
 */
public class NetworkChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        //系统发出的网络状态发生变化消息
        if(action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            if(cm != null) {
                NetworkInfo[] aryNetWorkInfo = cm.getAllNetworkInfo();

                for(int i=0; i<aryNetWorkInfo.length; i++) {
                    NetworkInfo.State stat = aryNetWorkInfo[i].getState();
                    if(stat == NetworkInfo.State.CONNECTED) {
                        System.out.println("Network is ok");
                        ToastUtil.showToastShort(context, "Network is ok");
                        // The context is set only once, so the first receiving context stays in
                        // NetworkUtil.
                        if (NetworkUtil.getContext() == null) {
                            NetworkUtil.setContext(context);
                        }
                        NetworkUtil.setNetworkStatus(true);
                        // The early return means the code below, which marks the network as down,
                        // runs only when no network was connected.
                        return;
                    }
                }
            }
            if (NetworkUtil.getContext() == null) {
                NetworkUtil.setContext(context);
            }
            NetworkUtil.setNetworkStatus(false);
            ToastUtil.showToastShort(context, "Network is barrier");
            System.out.println("Network is barrier");
        }
    }
}
