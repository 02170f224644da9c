/*
 * Registers a student. onCreate inflates the form, binds its views through ButterKnife, wires the
 * register button and sign-in link to onClick, and starts a GET that fills the batch spinner. A
 * register tap runs the field checks in a fixed order and stops at the first failure with a toast.
 * When every check passes, postData shows a progress dialog and POSTs the form as JSON. Every
 * response or error dismisses that dialog through showDialog(false), and a "success" status moves
 * on to LoginActivity and finishes this screen.
 */
package com.online.achieverscareeracademy.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.online.achieverscareeracademy.R;
import com.online.achieverscareeracademy.customItem.CategoryItem;
import com.online.achieverscareeracademy.helper.CustomEditTextMedium;
import com.online.achieverscareeracademy.helper.CustomTextMedium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {

    @InjectView(R.id.btn_login)
    Button loginButton;

    @InjectView(R.id.input_password)
    CustomEditTextMedium passwordCustomEditTextMedium;

    @InjectView(R.id.input_email)
    CustomEditTextMedium emailCustomEditTextMedium;

    @InjectView(R.id.txtSignIn)
    CustomTextMedium txtSignIn;


    @InjectView(R.id.input_name)
    CustomEditTextMedium nameCustomEditTextMedium;


    @InjectView(R.id.confirm_password)
    CustomEditTextMedium confirm_password;


    @InjectView(R.id.input_mobile)
    CustomEditTextMedium mobileCustomEditTextMedium;


    @InjectView(R.id.spinner_batch)
    Spinner spinner_batch;

    /**
     * Created by showDialog(true) and dismissed by showDialog(false), so a dismiss requires a
     * prior show or this field is still null.
     */
    ProgressDialog dialog;

    /**
     * Created lazily by postData on the first submission and reused for later ones.
     */
    RequestQueue queue;

    /**
     * Both lists are filled in step by getBatchData, so index i of batchStrings is the name of the
     * CategoryItem at index i of batchItems.
     */
    ArrayList<String> batchStrings = new ArrayList<>();
    ArrayList<CategoryItem> batchItems = new ArrayList<>();

    String mBatchId,mBatchName;

    String emailPattern = "[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        // Must follow setContentView because the views are looked up in the inflated layout, and
        // setListener must follow this because it dereferences the injected fields.
        ButterKnife.inject(this);
        setListener();
        // Asynchronous: the spinner stays empty until the batch response arrives.
        getBatchData();
    }

    private void setListener() {

        loginButton.setOnClickListener(this);
        txtSignIn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:

                // The checks run top to bottom and stop at the first failure, so each tap shows at
                // most one toast and postData runs only when every check passes.
                if (nameCustomEditTextMedium.length() == 0) {
                    Toast.makeText(this, "Name field is empty.", Toast.LENGTH_SHORT).show();

                } else if (emailCustomEditTextMedium.length() == 0) {
                    Toast.makeText(this, "Email field is empty.", Toast.LENGTH_SHORT).show();

                } else if (!emailCustomEditTextMedium.getText().toString().trim().matches(emailPattern)) {

                    Toast.makeText(getApplicationContext(), "Invalid email address", Toast.LENGTH_SHORT).show();
                } else if (passwordCustomEditTextMedium.length() == 0) {
                    Toast.makeText(this, "Password field is empty.", Toast.LENGTH_SHORT).show();

                } else if (confirm_password.length() == 0) {
                    Toast.makeText(this, "Confirm Password field is empty.", Toast.LENGTH_SHORT).show();
                } else if (!confirm_password.getText().toString().equals(passwordCustomEditTextMedium.getText().toString())) {
                    Toast.makeText(this, "Confirm password is not match", Toast.LENGTH_SHORT).show();
                } else if (mobileCustomEditTextMedium.length() == 0) {
                    Toast.makeText(this, "Mobile number field is empty.", Toast.LENGTH_SHORT).show();
                } else if (mobileCustomEditTextMedium.length() != 10) {
                    Toast.makeText(this, "Invalid Mobile number.", Toast.LENGTH_SHORT).show();

                } else {

                    postData();
                }

                break;
            case R.id.txtSignIn:

                // finish removes the sign-up form from the back stack, so Back from the login
                // screen does not return here.
                Intent loginIntent = new Intent(SignUpActivity.this, LoginActivity.class);
                startActivity(loginIntent);
                finish();
                break;
        }
    }


    private void postData() {
        // The dialog is shown before the request, so each listener path below has to dismiss it.
        showDialog(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_name", nameCustomEditTextMedium.getText().toString());
            jsonObject.put("student_email", emailCustomEditTextMedium.getText().toString());
            jsonObject.put("password", confirm_password.getText().toString());
            jsonObject.put("student_phone", mobileCustomEditTextMedium.getText().toString());
            // center_id and batch_id are sent as these fixed values.
            jsonObject.put("center_id", "344");
            jsonObject.put("batch_id", "258");


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The first call builds the RequestQueue and later calls reuse it.
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }

        // Volley runs these listeners on the main thread, so they may touch the dialog, show
        // toasts and start activities.
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST,
                "https://api.coaching-portal.example/api/Register",
                jsonObject.toString(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // optString returns "" for a missing key, so a response without "status"
                        // takes the else branch, and a missing "message" gives an empty toast.
                        String status = response.optString("status");
                        String message = response.optString("message");

                        if (status.equals("success")) {

                            showDialog(false);

                            Toast.makeText(SignUpActivity.this, message, Toast.LENGTH_LONG).show();
                            final Intent loginIntent = new Intent(SignUpActivity.this, LoginActivity.class);
                            startActivity(loginIntent);
                            // Finishing here keeps Back on the login screen from returning to a
                            // form that is already submitted.
                            finish();

                        } else {
                            showDialog(false);
                            Toast.makeText(SignUpActivity.this, message, Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error only removes the dialog; the user gets no message.
                showDialog(false);
            }
        }) {


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };
        queue.add(objectRequest);
        // 5000 * 100 gives a timeout of 500000 ms (500 s) per attempt, with Volley's default retry
        // count and backoff multiplier.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(5000 * 100, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * true replaces the dialog field with a newly shown ProgressDialog, and false dismisses
     * whichever dialog was shown last.
     */
    private void showDialog(boolean isShow) {
        if (isShow) {
            dialog = ProgressDialog.show(this, "", "Loading.....");
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }



    /**
     * Fetches the batches of a fixed center id and uses a request queue of its own, separate from
     * the queue field.
     */
    private void getBatchData() {

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "http://api.coaching-portal.example/api/GetCenterBatch?centerid=10",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.i("Resposne Category", "Resposne State" + response);
                        try {
                            // Clearing both lists first keeps a repeated response from duplicating
                            // entries.
                            batchStrings.clear();
                            batchItems.clear();
                            JSONObject jsonObject = new JSONObject(response);
                            // getJSONArray throws when "data" is missing or is not an array; the
                            // catch below then leaves the spinner as it was.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                String categoryId = jsonObject1.optString("b_id");
                                String batch_name = jsonObject1.optString("batch_name");
                                final CategoryItem categoryItem = new CategoryItem();
                                categoryItem.setCategoryId(categoryId);
                                categoryItem.setCategoryName(batch_name);
                                batchItems.add(categoryItem);

                                batchStrings.add(batch_name);

                                // A new adapter holding every name collected so far is built and
                                // set on each pass. With three batches, adapters of 1, 2 and 3
                                // items are set in turn, and the last one lists them all in
                                // response order.
                                ArrayAdapter<String> batchAdapter = new ArrayAdapter<String>(SignUpActivity.this, R.layout.spinner_item_batch);

                                batchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                batchAdapter.addAll(batchStrings);
                                spinner_batch.setAdapter(batchAdapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Errors are ignored, so the spinner simply stays empty.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }

        };
        // Each call builds a new queue instead of reusing a shared one.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000 * 100, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    @Override
    public void onBackPressed() {
        // Whatever screen opened sign-up, Back always ends on LoginActivity.
        super.onBackPressed();
        startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
        finish();
    }
}
