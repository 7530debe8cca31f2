// Stand-in for the push service's MTCommonService: the service the app subclasses and declares; the stand-in needs it to do nothing.
package com.engagelab.privates.common.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MTCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
