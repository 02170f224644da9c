/*
 * Binds the exam result screen's toolbar, thirteen-field set of labels and answer list into
 * PracticeExamResultActivity, and clears them again. inject looks each id up through the
 * ButterKnife Finder, with a field description for reporting a missing view, and casts the found
 * view to the field's type. reset nulls the same thirteen fields. inject needs the layout to be
 * set already, because the lookups read the views from the given source.
 */
package com.online.achieverscareeracademy.practicesExam;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.online.achieverscareeracademy.R;
import com.online.achieverscareeracademy.helper.CustomTextMedium;

public class PracticeExamResultActivity$$ViewInjector {
  /**
   * Every id is required, so a layout lacking any one of these views fails here rather than at
   * first use. A view of the wrong class fails the cast in the same way.
   */
  public static void inject(ButterKnife.Finder finder, final PracticeExamResultActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolTitle'");
    target.toolTitle = (CustomTextMedium) view;
    view = finder.findRequiredView(source, R.id.txtTotalQuestion, "field 'totalQuestionTextMedium'");
    target.totalQuestionTextMedium = (CustomTextMedium) view;
    view = finder.findRequiredView(source, R.id.txtExamName, "field 'examNameTextMedium'");
    target.examNameTextMedium = (CustomTextMedium) view;
    view = finder.findRequiredView(source, R.id.tvFullScore, "field 'fullScoreTextMedium'");
    target.fullScoreTextMedium = (CustomTextMedium) view;
    view = finder.findRequiredView(source, R.id.txtCenterName, "field 'examCenterNameTextMedium'");
    target.examCenterNameTextMedium = (CustomTextMedium) view;
    view = finder.findRequiredView(source, R.id.txtStudentName, "field 'studentNameTextMedium'");
    target.studentNameTextMedium = (CustomTextMedium) view;
    view = finder.findRequiredView(source, R.id.txtUserScore, "field 'userScoreTextMedium'");
    target.userScoreTextMedium = (CustomTextMedium) view;
    view = finder.findRequiredView(source, R.id.txtPassingScore, "field 'passScoreTextMedium'");
    target.passScoreTextMedium = (CustomTextMedium) view;
    view = finder.findRequiredView(source, R.id.txtPassingStatus, "field 'passStatusTextMedium'");
    target.passStatusTextMedium = (CustomTextMedium) view;
    view = finder.findRequiredView(source, R.id.txtExamDate, "field 'examDateTextMedium'");
    target.examDateTextMedium = (CustomTextMedium) view;
    view = finder.findRequiredView(source, R.id.txtRank, "field 'rankTextMedium'");
    target.rankTextMedium = (CustomTextMedium) view;
    // The RecyclerView is only bound here; its layout manager and adapter are set by the activity.
    view = finder.findRequiredView(source, R.id.exam_recycleView, "field 'examRecyclerView'");
    target.examRecyclerView = (RecyclerView) view;
  }

  /**
   * Releases every view reference set by inject, so the fields are null until inject runs again.
   */
  public static void reset(PracticeExamResultActivity target) {
    target.toolbar = null;
    target.toolTitle = null;
    target.totalQuestionTextMedium = null;
    target.examNameTextMedium = null;
    target.fullScoreTextMedium = null;
    target.examCenterNameTextMedium = null;
    target.studentNameTextMedium = null;
    target.userScoreTextMedium = null;
    target.passScoreTextMedium = null;
    target.passStatusTextMedium = null;
    target.examDateTextMedium = null;
    target.rankTextMedium = null;
    target.examRecyclerView = null;
  }
}
