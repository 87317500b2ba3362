/*
 * Records one wand quiz answer: plays the click sound if the activity has sound on, adds the
 * option number to the activity's score, stores a value for options 2 and 3, then advances and
 * shows the next question.
 */
package app.house.listeners;

import android.potter.sortinghat.hogwarts.house.WandActivity;
import android.view.View;

public final class WandOptionClickListener
        implements View.OnClickListener {

    public final WandActivity activity;
    public final int option;

    public WandOptionClickListener(WandActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View v) {

        if (activity.soundEnabled) {
            activity.clickSound.playCoin();
        }
        // Options 2 and 3 store one less than the option, so 1 or 2.
        if (option != 0 && option != 1) {
            if (option == 2) {
                activity.secondChoiceValue = option - 1;
            } else if (option == 3) {
                activity.thirdChoiceValue = option - 1;
            }
        }
        // Score grows by the raw option number, so picking option 3 adds 3.
        activity.score += option;
        activity.currentQuestion++;
        activity.showQuestion();
    }
}
