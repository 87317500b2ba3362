package dev.the.zaltavan;

import static org.junit.Assert.assertEquals;

import android.potter.zaltavan.hogwarts.express.QualifyActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizLevelsTest {

    @Test
    public void qualifyOpens() {
        QualifyActivity activity = Robolectric.buildActivity(QualifyActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollGameButtons).getVisibility());
    }
}
