/*
 * Opens one screen chosen by a number after an interstitial ad finishes. The number and the list
 * item's host are fixed at construction. onAdComplete runs as the ad manager's completion
 * callback: the host's outer activity builds an intent for the matching screen and starts it.
 */
package app.exam.listeners;

import android.app.Activity;
import android.content.Intent;
import android.potter.sortinghat.hogwarts.express.CertificateActivity;
import android.potter.sortinghat.hogwarts.express.Exam1Activity;
import android.potter.sortinghat.hogwarts.express.Exam2Activity;
import android.potter.sortinghat.hogwarts.express.Exam3Activity;
import android.potter.zaltavan.hogwarts.express.Exam4Activity;
import android.potter.zaltavan.hogwarts.express.Exam5Activity;
import android.potter.zaltavan.hogwarts.express.HogwartsExpressActivity;
import android.potter.zaltavan.hogwarts.express.QualifyActivity;
import android.potter.zaltavan.hogwarts.express.ShoppingsActivity;
import android.potter.zaltavan.hogwarts.express.Year4Activity;
import android.potter.sortinghat.hogwarts.house.HouseActivity;
import android.potter.sortinghat.hogwarts.house.PatronusActivity;
import android.potter.sortinghat.hogwarts.house.StartGameActivity;
import android.potter.sortinghat.hogwarts.house.WandActivity;

import zaltavan.ads.InterstitialAdManager;

// Opens the chosen screen once the interstitial ad has finished
public final class ExpressNavigator implements InterstitialAdManager.AdCompleteListener {
    /**
     * Gives access, through its outer field, to the activity that starts the next screen.
     */
    public final HogwartsExpressActivity.ItemClickListener host;
    /**
     * Chooses the screen in onAdComplete. Codes 0 to 3 and 5 to 13 each open one screen; 4,
     * negatives and anything above 13 open nothing.
     */
    public final int destination;

    public ExpressNavigator(HogwartsExpressActivity.ItemClickListener host, int destination) {
        this.host = host;
        this.destination = destination;
    }

    @Override
    public final void onAdComplete() {
        // The intent is built from the application context but started from this activity, so the
        // new screen joins the activity's own task.
        Activity activity = this.host.outer;
        Intent intent;

        // Example: destination 9 opens Exam3Activity, and 4 falls to default.
        switch (this.destination) {
            case 0:
                intent = new Intent(activity.getApplicationContext(), StartGameActivity.class);
                break;
            case 1:
                intent = new Intent(activity.getApplicationContext(), QualifyActivity.class);
                break;
            case 2:
                intent = new Intent(activity.getApplicationContext(), ShoppingsActivity.class);
                break;
            case 3:
                intent = new Intent(activity.getApplicationContext(), WandActivity.class);
                break;
            case 5:
                intent = new Intent(activity.getApplicationContext(), HouseActivity.class);
                break;
            case 6:
                intent = new Intent(activity.getApplicationContext(), PatronusActivity.class);
                break;
            case 7:
                intent = new Intent(activity.getApplicationContext(), Exam1Activity.class);
                break;
            case 8:
                intent = new Intent(activity.getApplicationContext(), Exam2Activity.class);
                break;
            case 9:
                intent = new Intent(activity.getApplicationContext(), Exam3Activity.class);
                break;
            case 10:
                intent = new Intent(activity.getApplicationContext(), Exam4Activity.class);
                break;
            case 11:
                intent = new Intent(activity.getApplicationContext(), Year4Activity.class);
                break;
            case 12:
                intent = new Intent(activity.getApplicationContext(), CertificateActivity.class);
                break;
            case 13:
                intent = new Intent(activity.getApplicationContext(), Exam5Activity.class);
                break;
            default:
                // Returning leaves the current screen in place, since no intent exists to start.
                return;
        }

        activity.startActivity(intent);
    }
}
