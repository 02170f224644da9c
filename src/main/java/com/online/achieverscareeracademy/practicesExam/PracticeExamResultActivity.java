/*
 * Displays a finished practice exam's result. onCreate sets up the toolbar with a white back arrow
 * and reads the result JSON and the exam name from the intent extras. It shows the stored user
 * name and passes the JSON to getResultData. getResultData fills the summary labels from
 * "ExamStatus" and builds one ResultItem per "AnswerResults" entry for the RecyclerView. Both the
 * Back key and the toolbar home arrow open DrawerActivity and finish this screen.
 */
package com.online.achieverscareeracademy.practicesExam;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.online.achieverscareeracademy.R;
import com.online.achieverscareeracademy.adapter.ResultAdapter;
import com.online.achieverscareeracademy.customItem.DividerItemDecoration;
import com.online.achieverscareeracademy.customItem.ResultItem;
import com.online.achieverscareeracademy.drawer.DrawerActivity;
import com.online.achieverscareeracademy.helper.CustomTextMedium;
import com.online.achieverscareeracademy.untils.Credentials;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PracticeExamResultActivity extends AppCompatActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.toolbar_title)
    CustomTextMedium toolTitle;

    @InjectView(R.id.txtTotalQuestion)
    CustomTextMedium totalQuestionTextMedium;

    @InjectView(R.id.txtExamName)
    CustomTextMedium examNameTextMedium;

    @InjectView(R.id.tvFullScore)
    CustomTextMedium fullScoreTextMedium;

    @InjectView(R.id.txtCenterName)
    CustomTextMedium examCenterNameTextMedium;

    @InjectView(R.id.txtStudentName)
    CustomTextMedium studentNameTextMedium;

    @InjectView(R.id.txtUserScore)
    CustomTextMedium userScoreTextMedium;

    @InjectView(R.id.txtPassingScore)
    CustomTextMedium passScoreTextMedium;

    @InjectView(R.id.txtPassingStatus)
    CustomTextMedium passStatusTextMedium;

    @InjectView(R.id.txtExamDate)
    CustomTextMedium examDateTextMedium;

    @InjectView(R.id.txtRank)
    CustomTextMedium rankTextMedium;

    @InjectView(R.id.exam_recycleView)
    RecyclerView examRecyclerView;

    /**
     * mExamResult is the raw JSON string from the intent, mExamName is shown as the exam name, and
     * mPassStatus holds "pass_or_fail".
     */
    String mExamResult,mExamName,mPassStatus;

    ResultAdapter resultAdapter;
    /**
     * getResultData appends to this list and never clears it; onCreate calls getResultData once.
     */
    ArrayList<ResultItem> resultItems = new ArrayList<>();
    ImageView noImageView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);

        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable upArrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back);
        // SRC_ATOP keeps the arrow's shape and replaces its colour with white.
        upArrow.setColorFilter(ContextCompat.getColor(this, R.color.color_white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolTitle.setText("Exam Result");

        Bundle extras = getIntent().getExtras();
        // Without extras nothing is parsed, so the labels keep their layout text and the list
        // stays empty.
        if (extras != null) {

            mExamResult = extras.getString("exam_result");
            mExamName = extras.getString("exam_type");
            Log.i(">>", "mExamResult: " + mExamResult);

            // The student name comes from Credentials rather than from the result JSON.
            studentNameTextMedium.setText(Credentials.getUserName(PracticeExamResultActivity.this));

            getResultData(mExamResult);
        }

    }


    /**
     * The parameter shadows the field of the same name; onCreate passes the field's value.
     */
    private void getResultData(String mExamResult) {

        try {
            // Any JSONException, such as malformed JSON or a missing "ExamStatus" or
            // "AnswerResults", jumps to the catch. Labels already set stay filled, so a result
            // with a valid "ExamStatus" but no "AnswerResults" shows the summary with no list.
            JSONObject jsonObject = new JSONObject(mExamResult);

            JSONObject jsonObject1 = jsonObject.getJSONObject("ExamStatus");

            // optString returns "" for an absent key, so a missing field shows as a blank label
            // rather than failing.
            String user_score = jsonObject1.optString("user_score");
            String passing_score = jsonObject1.optString("passing_score");
            String total_score = jsonObject1.optString("total_score");
            String total_question = jsonObject1.optString("total_question");
            mPassStatus = jsonObject1.optString("pass_or_fail");
            String negative_mark = jsonObject1.optString("negative_mark");
            String exam_date = jsonObject1.optString("exam_date");
            String rank = jsonObject1.optString("rank");

            // total_question is rendered as HTML, in compact mode on API 24 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                totalQuestionTextMedium.setText(Html.fromHtml(total_question, Html.FROM_HTML_MODE_COMPACT));
            } else {
                totalQuestionTextMedium.setText(Html.fromHtml(total_question));
            }

            examNameTextMedium.setText(mExamName);
            fullScoreTextMedium.setText(total_score);
            userScoreTextMedium.setText(user_score);
            passScoreTextMedium.setText(passing_score);
            passStatusTextMedium.setText(mPassStatus);
            examDateTextMedium.setText(exam_date);
            rankTextMedium.setText(rank);


            JSONArray jsonArray = jsonObject.getJSONArray("AnswerResults");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                String question = jsonObject2.optString("question");
                String marks = jsonObject2.optString("marks");
                String ans = jsonObject2.optString("ans");
                String correct_ans = jsonObject2.optString("correct_ans");
                String option_a = jsonObject2.optString("option_a");
                String option_b = jsonObject2.optString("option_b");
                String option_c = jsonObject2.optString("option_c");
                String option_d = jsonObject2.optString("option_d");
                String option_e = jsonObject2.optString("option_e");
                String solution = jsonObject2.optString("solution");


                ResultItem resultItem = new ResultItem();

                // Numbers the answers from 1 by position: the first entry gets 1 and the third
                // gets 3.
                resultItem.setResultId(i + 1);
                resultItem.setResultQuestion(question);
                resultItem.setResultPoint(marks);
                resultItem.setResultresponse(ans);
                resultItem.setCoreectAnswer(correct_ans);
                resultItem.setOptionA(option_a);
                resultItem.setOptionB(option_b);
                resultItem.setOptionC(option_c);
                resultItem.setOptionD(option_d);
                resultItem.setOptionE(option_e);
                resultItem.setSolution(solution);

                resultItems.add(resultItem);
            }
            // The adapter is built after the loop, so it receives the complete list.
            resultAdapter = new ResultAdapter(PracticeExamResultActivity.this, resultItems);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            examRecyclerView.setLayoutManager(mLayoutManager);
            examRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Each call adds another divider decoration, which is fine here because getResultData
            // runs once per activity.
            examRecyclerView.addItemDecoration(new DividerItemDecoration(PracticeExamResultActivity.this, LinearLayoutManager.VERTICAL));
            examRecyclerView.setAdapter(resultAdapter);


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Back opens DrawerActivity instead of the previous screen, and finish drops this result
        // screen from the stack.
        startActivity(new Intent(PracticeExamResultActivity.this, DrawerActivity.class));
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar home arrow takes the same route as Back, then the event is still
                // passed to the superclass for its return value.
                startActivity(new Intent(PracticeExamResultActivity.this, DrawerActivity.class));
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
