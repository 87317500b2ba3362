package android.potter.sortinghat.hogwarts.house;

import app.house.listeners.WandCountdownTimer;
import app.house.listeners.WandDialogDismissListener;
import app.house.listeners.WandOptionClickListener;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import dev.the.zaltavan.R;

/**
 * Level 3, Ollivander's wand shop. Each question offers four options bound to
 * WandOptionClickListener; after the last one the wand that score, secondChoiceValue and
 * thirdChoiceValue pick from the tables below is shown.
 */
public class WandActivity extends HouseLevelActivity {
    /**
     * The score picks the wood and the length; secondChoiceValue (0 or 1) plus thirdChoiceValue
     * (0 or 2) picks the core.
     */
    public String[] woods = {"Holly", "Oak", "Willow", "Yew", "Vine", "Cherry", "Ash"};
    public String[] cores = {"Unicorn hair", "Phoenix feather", "Dragon heartstring", "Thestral tail hair"};
    public String[] lengths = {"9 inches", "10 inches", "11 inches", "12 inches", "13 inches"};
    public int score = 0, secondChoiceValue = 0, thirdChoiceValue = 0;

    public WandActivity() {
        super("Ollivander's Wand Shop",
                "Find your wand from Ollivander's wand shop.\nSelect the best answer that describes you.\n\nLet the magic begin!",
                new String[][] {
                        {"Where would you rather spend a free afternoon?", "In the library", "On the Quidditch pitch", "In the greenhouses", "By the lake"},
                        {"Which lesson do you look forward to most?", "Charms", "Potions", "Care of Magical Creatures", "Defence Against the Dark Arts"},
                        {"A friend is in trouble. What do you do?", "Think of a plan", "Rush to help", "Fetch a teacher", "Ask what happened first"},
                        {"Pick a season.", "Spring", "Summer", "Autumn", "Winter"},
                        {"What would you like to be remembered for?", "Wisdom", "Courage", "Kindness", "Ambition"}
                });
    }

    @Override
    public View.OnClickListener answerListener(int column) {
        // Options are numbered from 0.
        return new WandOptionClickListener(this, column - 1);
    }

    @Override
    public View.OnClickListener closeListener(Dialog dialog) {
        return new WandDialogDismissListener(this, dialog);
    }

    /**
     * Shows the wand.
     */
    @Override
    public void showResult() {
        findViewById(R.id.layoutGameResult).setVisibility(View.VISIBLE);
        questionText.setText("The wand chooses the wizard. This one has chosen you:");
        ((TextView) findViewById(R.id.txtResult)).setText(woods[score % woods.length] + " wood, "
                + cores[secondChoiceValue + thirdChoiceValue] + " core, " + lengths[score % lengths.length]);
        new WandCountdownTimer(this, 15000L, 3000L).start();
    }
}
