/*
 * Turns a list of ResultItem objects into RecyclerView rows, one per answered question, each
 * inflated from item_result. The ViewHolder looks up the four text views once, when a row is
 * created. onBindViewHolder then rewrites all four from the item at the bound position, so a
 * recycled row never keeps text from an earlier item. The list is held by reference, so later
 * changes to it show only once the adapter is notified.
 */
package com.online.achieverscareeracademy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.achieverscareeracademy.R;
import com.online.achieverscareeracademy.customItem.ResultItem;

import java.util.ArrayList;

/**
 * One row per answered question: number and question, the options, the student's and the correct
 * answer with the marks, and the solution.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<ResultItem> resultItems;

    public ResultAdapter(Context context, ArrayList<ResultItem> resultItems) {
        this.context = context;
        this.resultItems = resultItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultItem item = resultItems.get(position);
        // The number comes from resultId, not from the position: id 1 with the question "Question
        // 1?" gives "1. Question 1?".
        holder.questionTextView.setText(item.getResultId() + ". " + item.getResultQuestion());

        String[] options = {item.getOptionA(), item.getOptionB(), item.getOptionC(), item.getOptionD(), item.getOptionE()};
        StringBuilder optionsText = new StringBuilder();
        for (int i = 0; i < options.length; i++) {
            // Questions with fewer options leave the last ones empty.
            if (!options[i].isEmpty()) {
                // Letters follow the array index, so skipping an option never shifts the later
                // letters. A newline goes only before entries after the first: one, two, three,
                // four and an empty E give four lines, A to D, with no trailing newline.
                optionsText.append(optionsText.length() == 0 ? "" : "\n").append((char) ('A' + i)).append(". ").append(options[i]);
            }
        }
        holder.optionsTextView.setText(optionsText);
        holder.answerTextView.setText("Your answer: " + item.getResultresponse()
                + "\nCorrect answer: " + item.getCoreectAnswer()
                + "\nMarks: " + item.getResultPoint());
        holder.solutionTextView.setText("Solution: " + item.getSolution());
    }

    @Override
    public int getItemCount() {
        return resultItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView questionTextView, optionsTextView, answerTextView, solutionTextView;

        ViewHolder(View itemView) {
            super(itemView);
            questionTextView = itemView.findViewById(R.id.txtQuestion);
            optionsTextView = itemView.findViewById(R.id.txtOptions);
            answerTextView = itemView.findViewById(R.id.txtAnswer);
            solutionTextView = itemView.findViewById(R.id.txtSolution);
        }
    }
}
