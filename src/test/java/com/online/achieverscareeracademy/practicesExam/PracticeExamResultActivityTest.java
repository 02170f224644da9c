/*
 * Robolectric tests of the practice exam result screen, which reads a JSON result from the
 * exam_result extra and an exam name from exam_type. STATUS and answer(n) build that JSON by hand.
 * The tests check the summary fields, the student name read from Credentials' preferences and one
 * row per AnswerResults entry. They also check that a missing answer array or missing extras leave
 * the list without an adapter, and that back and the toolbar's up arrow open DrawerActivity.
 */
package com.online.achieverscareeracademy.practicesExam;

import static com.online.achieverscareeracademy.login.SignUpActivityTest.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.achieverscareeracademy.R;
import com.online.achieverscareeracademy.drawer.DrawerActivity;
import com.online.achieverscareeracademy.untils.Credentials;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PracticeExamResultActivityTest {

    /**
     * Has no outer braces, so tests can join it with an answer array. Its total_question value
     * carries HTML bold tags, and the expected "Questions: 3" shows the tags are not displayed as
     * text.
     */
    private static final String STATUS = "\"ExamStatus\":{\"user_score\":\"7\",\"passing_score\":\"5\","
            + "\"total_score\":\"10\",\"total_question\":\"Questions: <b>3</b>\",\"pass_or_fail\":\"Pass\","
            + "\"exam_date\":\"2026-12-01\",\"rank\":\"4\"}";

    /**
     * The marks equal n, and the student answers A against the correct B. option_e is empty, so
     * each row should list only A to D.
     */
    private static String answer(int n) {
        return "{\"question\":\"Question " + n + "?\",\"marks\":\"" + n + "\",\"ans\":\"A\",\"correct_ans\":\"B\","
                + "\"option_a\":\"one\",\"option_b\":\"two\",\"option_c\":\"three\",\"option_d\":\"four\","
                + "\"option_e\":\"\",\"solution\":\"Because " + n + "\"}";
    }

    private static PracticeExamResultActivity start(String examResult) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PracticeExamResultActivity.class);
        // With null, neither extra is put, which is how the tests reach the no-extras case.
        if (examResult != null) {
            intent.putExtra("exam_result", examResult).putExtra("exam_type", "Reasoning Mock 2");
        }
        return Robolectric.buildActivity(PracticeExamResultActivity.class, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSummaryAndOneNumberedRowPerAnswer() {
        // commit() writes synchronously, so the name is stored before the activity starts and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(Credentials.PREFERENCES, Context.MODE_PRIVATE)
                .edit().putString(Credentials.USER_NAME, "Asha Rao").commit();
        PracticeExamResultActivity activity = start("{" + STATUS + ",\"AnswerResults\":[" + answer(1) + ","
                + answer(2) + "," + answer(3) + "]}");

        assertEquals("Exam Result", activity.toolTitle.getText().toString());
        assertNotNull(activity.toolbar.getNavigationIcon());
        assertEquals("Questions: 3", activity.totalQuestionTextMedium.getText().toString());
        assertEquals("Reasoning Mock 2", activity.examNameTextMedium.getText().toString());
        assertEquals("10", activity.fullScoreTextMedium.getText().toString());
        assertEquals("7", activity.userScoreTextMedium.getText().toString());
        assertEquals("5", activity.passScoreTextMedium.getText().toString());
        assertEquals("Pass", activity.passStatusTextMedium.getText().toString());
        assertEquals("2026-12-01", activity.examDateTextMedium.getText().toString());
        assertEquals("4", activity.rankTextMedium.getText().toString());
        assertEquals("Asha Rao", activity.studentNameTextMedium.getText().toString());

        RecyclerView list = activity.examRecyclerView;
        // Measured and laid out at 480 by 4000 pixels so the RecyclerView creates holders for all
        // three rows; without a layout pass, findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertEquals(3, list.getAdapter().getItemCount());
        // One decoration: the divider between rows.
        assertEquals(1, list.getItemDecorationCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1. Question 1?", text(first, R.id.txtQuestion));
        // The empty option E is left out, with no trailing newline.
        assertEquals("A. one\nB. two\nC. three\nD. four", text(first, R.id.txtOptions));
        assertEquals("Your answer: A\nCorrect answer: B\nMarks: 1", text(first, R.id.txtAnswer));
        assertEquals("Solution: Because 1", text(first, R.id.txtSolution));
        // Position 2 is numbered 3, which checks the numbering of the last row too.
        assertEquals("3. Question 3?", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.txtQuestion));
    }

    @Test
    public void resultWithoutAnswersStillShowsTheSummary() {
        // AnswerResults is absent, yet the summary fields are still expected to be filled.
        PracticeExamResultActivity activity = start("{" + STATUS + "}");
        assertEquals("7", activity.userScoreTextMedium.getText().toString());
        assertEquals("4", activity.rankTextMedium.getText().toString());
        assertNull(activity.examRecyclerView.getAdapter());
    }

    @Test
    public void withoutExtrasNothingIsFilledIn() {
        PracticeExamResultActivity activity = start(null);
        assertEquals("Exam Result", activity.toolTitle.getText().toString());
        // No name was stored in this test, so the name field is expected empty too.
        assertEquals("", activity.studentNameTextMedium.getText().toString());
        assertEquals("", activity.userScoreTextMedium.getText().toString());
        assertNull(activity.examRecyclerView.getAdapter());
    }

    @Test
    public void backAndTheUpArrowOpenTheDrawer() {
        PracticeExamResultActivity activity = start(null);
        activity.onBackPressed();
        assertOpened(activity, DrawerActivity.class);

        // A fresh activity is needed, since the first is already finishing after back.
        activity = start(null);
        // clickMenuItem with android.R.id.home acts as a tap on the toolbar's up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertOpened(activity, DrawerActivity.class);
    }
}
