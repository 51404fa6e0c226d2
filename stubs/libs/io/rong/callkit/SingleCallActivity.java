/*
 * Stand-in for RongCloud's CallKit (io.rong.callkit.SingleCallActivity), which no registry here serves: the screen
 * of a one-to-one voice call. There is no call server: the other side answers after a second (onCallConnected);
 * hanging up ends the call and closes the screen. No audio is carried.
 */
package io.rong.callkit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class SingleCallActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RongCallSession callSession;
    private TextView status;
    private final Runnable answer = () -> {
        callSession.setStartTime(System.currentTimeMillis());
        status.setText(R.string.rc_call_connected);
        onCallConnected(callSession, null);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetId = getIntent().getStringExtra("targetId");
        callSession = new RongCallSession(targetId, RongIM.getInstance().getCurrentUserId());
        UserInfo peer = RongUserInfoManager.getInstance().getUserInfo(targetId);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        name.setText(peer != null && peer.getName() != null ? peer.getName() : targetId);
        status = new TextView(this);
        status.setId(R.id.rc_call_status);
        status.setText(R.string.rc_call_dialing);
        Button hangUp = new Button(this);
        hangUp.setId(R.id.rc_call_hang_up);
        hangUp.setText(R.string.rc_call_hang_up);
        hangUp.setOnClickListener(v -> onCallDisconnected(callSession));
        root.addView(name);
        root.addView(status);
        root.addView(hangUp);
        setContentView(root);
        handler.postDelayed(answer, 1000);
    }

    public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {}

    /**
     * Nothing reaches the other side here; the real screen hangs up through the call library
     * before it closes.
     */
    public void onCallDisconnected(RongCallSession callSession) {
        handler.removeCallbacks(answer);
        if (isTaskRoot() && RongCallKit.mainPageActivities.length > 0) {
            startActivity(new Intent().setClassName(this, RongCallKit.mainPageActivities[0]));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(answer);
        super.onDestroy();
    }
}
