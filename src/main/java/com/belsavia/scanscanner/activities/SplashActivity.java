/*
 * Shows a splash screen and opens MainActivity on the second call to startMainActivity. The calls
 * come from a 700 ms timer, a 1000 ms timer and the billing repository reporting ready. The first
 * call only sets a flag. The second launches MainActivity and sets isDestroyed, so any later call
 * does nothing. A fresh launch also turns the torch state off and prepares a temporary document.
 * An instance recreated from saved state is marked done at once and finishes on start or pause.
 * onDestroy cancels the timers and disposes the billing subscription.
 */
package com.belsavia.scanscanner.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belsavia.scanscanner.billing.BillingRepository;
import com.belsavia.scanscanner.utils.TmpDocument;
import com.belsavia.scanscanner.utils.TorchState;
import com.belsavia.scanscanner.utils.Utils;
import com.otaliastudios.cameraview.controls.Flash;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

@AndroidEntryPoint
public class SplashActivity extends Hilt_SplashActivity {
    /**
     * Timer delays in milliseconds. If billing is ready before 700 ms, the 700 ms task makes the
     * second call and opens MainActivity. If billing never reports ready, the 1000 ms task makes
     * the second call.
     */
    static final int MIN_TIME_TO_OPEN_ACTIVITY = 700;
    static final int MAX_TIME_TO_OPEN_ACTIVITY = 1000;
    Timer timer;
    /**
     * Set by the first startMainActivity call, so the next call is the one that launches.
     */
    boolean startMainActivityWasCalled;
    /**
     * True once MainActivity has been launched, or when the instance was recreated. It blocks
     * further launches and makes onStart and onPause finish the activity.
     */
    boolean isDestroyed;
    private final CompositeDisposable disposable = new CompositeDisposable();
    @Inject
    BillingRepository billingRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the task-root check, so even an instance that finishes at once requests the
        // premium data update.
        billingRepository.updatePremiumDataIfRequired();
        // An instance that is not the task root finishes without creating timers, which leaves
        // timer null for onDestroy.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            // show splash activity until billing repository will successfully initialize
            disposable.add(billingRepository.subscribeToBillingClientStatus()
                    .subscribe(ready -> {
                        // A false status is ignored and does not count as a call.
                        if (ready) { // if billing repository is ready
                            startMainActivity();
                        }
                    }));
            TorchState.INSTANCE.setCurrentTorchState(Flash.OFF);
            TmpDocument.createNewDocumentIfNoChanges(this);
            // main activity opens on the second call of startMainActivity
            timer = new Timer();
            // Timer tasks run on the timer's own thread and can overlap the billing callback,
            // which is why startMainActivity is synchronized.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    startMainActivity();
                }
            }, MIN_TIME_TO_OPEN_ACTIVITY);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    startMainActivity();
                }
            }, MAX_TIME_TO_OPEN_ACTIVITY);
        } else {
            // No timers or subscription are set up here, and the flag makes onStart finish this
            // recreated instance.
            isDestroyed = true;
        }
    }

    @Override
    protected void onDestroy() {
        // timer is still null when the activity finished early or was recreated from saved state.
        if (timer != null) {
            // Cancels any task still pending, so startMainActivity is not called after
            // destruction.
            timer.cancel();
        }
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isDestroyed) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isDestroyed) {
            finish();
        }
    }

    synchronized void startMainActivity() {
        // Example: billing is ready at 300 ms, which sets the flag. The 700 ms task then launches
        // and sets isDestroyed, so the 1000 ms task falls into the else branch and only re-sets
        // the flag.
        if (startMainActivityWasCalled && !isDestroyed) {
            isDestroyed = true;
            Utils.startActivity(this, new Intent(this, MainActivity.class));
        } else {
            startMainActivityWasCalled = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Disabled back for splash screen
    }
}
