/*
 * Collects a user's real-name details for a match registration and sends them as one registration
 * request. MatchInfoActivity starts it with a group id and item action; level and province are
 * chosen in separate picker activities opened by touching their fields, and their results come
 * back through onActivityResult. onClick checks the fields in order, stopping with an alert at the
 * first empty one, and on success sends the request and closes. The close flag keeps onResume from
 * clearing the form after a picker returns.
 */
package com.veldaren.android.baseapp.match;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.match.RegisterRequest;

import java.util.ArrayList;
import java.util.List;

public class RealInfoActivity extends Activity
    implements View.OnTouchListener {
    public static final String ITEM_ACTION  = "ITEM_ACTION";
    public static final String GROUP_ID  = "GROUP_ID";
    /**
     * The request codes let onActivityResult tell which picker returned.
     */
    private static final int REQUEST_PROVINCE = 1;
    private static final int REQUEST_LEVEL = 2;
    private int groupId;
    private String itemAction;
    /**
     * Index last returned by the level picker, passed back to it as the preselected entry.
     */
    private int level;
    /**
     * Position into both provinceNames and provinceIds; reset to 0 on every fresh start.
     */
    private int province;
    private boolean close = true;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qp_real_info);
        TextView textview = (TextView)findViewById(R.id.edit_real_level);
        textview.setOnTouchListener(this); 
        textview = (TextView)findViewById(R.id.edit_real_province);
        textview.setOnTouchListener(this); 
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if (!BasicApplication.getInstance().isInitialized()) {
            close = true;
            finish();
            return;
        }
        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if (act != null) {
            act.setDialogOn(true);
        }
        // Only a fresh start clears the form; after a picker returns close is still false, so
        // typed and picked values survive.
        if (close) {
            close = false;
            Bundle bundle = getIntent().getExtras();
            // getExtras() is used without a check, so the starting Intent must carry extras.
            groupId = bundle.getInt(GROUP_ID);
            itemAction = bundle.getString(ITEM_ACTION);
            EditText editext = (EditText)findViewById(R.id.edit_real_name);
            editext.setText("");
            editext.requestFocusFromTouch();            
            TextView textview = (TextView)findViewById(R.id.edit_real_level);
            textview.setText("");            
            editext = (EditText)findViewById(R.id.edit_real_phone);
            editext.setText("");            
            editext = (EditText)findViewById(R.id.edit_real_id);
            editext.setText("");            
            province = 0;
            String[] provinces = getResources().getStringArray(R.array.provinceNames);            
            textview = (TextView)findViewById(R.id.edit_real_province);
            // After a reset the province field shows the first name in the array.
            textview.setText(provinces[province]);            
            editext = (EditText)findViewById(R.id.edit_real_address);
            editext.setText("");            
        }
        else {
            if (act != null) {
                act.startBackgroundMedia(false);
            }
        }
    }
    
    @Override
    protected void onPause() {
        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if (act != null) {
            if (!close) {
                act.pauseBackgroundMedia();            
            } 
        }
        super.onPause();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK results are applied, so a picker left with the back key keeps the
        // previous values.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PROVINCE) {
                // The province name is looked up here from the index, while the level picker
                // returns its display name along with the index.
                province = intent.getIntExtra(ProvinceActivity.INDEX, 0);
                String[] provinces = getResources().getStringArray(R.array.provinceNames);            
                TextView textview = (TextView)findViewById(R.id.edit_real_province);
                textview.setText(provinces[province]);            
            }
            if (requestCode == REQUEST_LEVEL) {
                level = intent.getIntExtra(RealLevelActivity.INDEX, 0);
                String name = intent.getStringExtra(RealLevelActivity.NAME);
                TextView textview = (TextView)findViewById(R.id.edit_real_level);
                textview.setText(name);
            }
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            close = true;
        }    
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Cancel closes without sending. Any other button validates and submits; with no main activity
     * to send through, it just closes.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            close = true;
            finish();
        }
        else {
            BasicActivity act = BasicApplication.getInstance().getMainActivity();
            if (act == null) {
                close = true;
                finish();
            }
            else {
                EditText editext = (EditText)findViewById(R.id.edit_real_name);
                // The name is trimmed before its empty check; the other fields are compared as
                // entered, so only a string of length zero fails.
                String name = editext.getText().toString().trim();
                if ("".equals(name)) {
                    editext.requestFocusFromTouch();
                    BasicApplication.getInstance().alert(R.string.errRealName);
                }
                else {
                    TextView textview = (TextView)findViewById(R.id.edit_real_level);
                    String real = textview.getText().toString();
                    // The level field is filled only by the level picker, so it stays empty until
                    // a level is picked.
                    if ("".equals(real)) {
                        BasicApplication.getInstance().alert(R.string.errRealLevel);
                    }
                    else {
                        editext = (EditText)findViewById(R.id.edit_real_phone);
                        String phone = editext.getText().toString();
                        if ("".equals(phone)) {
                            editext.requestFocusFromTouch();
                            BasicApplication.getInstance().alert(R.string.errRealPhone);
                        }
                        else {
                            editext = (EditText)findViewById(R.id.edit_real_id);
                            String id = editext.getText().toString();
                            if ("".equals(id)) {
                                editext.requestFocusFromTouch();
                                BasicApplication.getInstance().alert(R.string.errRealId);
                            }
                            else {
                                editext = (EditText)findViewById(R.id.edit_real_address);
                                String address = editext.getText().toString();
                                if ("".equals(address)) {
                                    editext.requestFocusFromTouch();
                                    BasicApplication.getInstance().alert(R.string.errRealAddress);
                                }
                                else {
                                    RegisterRequest req = new RegisterRequest();
                                    req.setItemAction(itemAction);
                                    req.setGroupId(groupId);
                                    // The details travel by position in this order: name, phone,
                                    // id number, level text, province id, address.
                                    List<String> extentions = new ArrayList<String>();
                                    extentions.add(name);
                                    extentions.add(phone);
                                    extentions.add(id);
                                    extentions.add(real);
                                    // The province is sent as the id from provinceIds at the
                                    // chosen position, not as its display name.
                                    int[] provinces = getResources().getIntArray(R.array.provinceIds);            
                                    extentions.add(Integer.toString(provinces[province]));
                                    extentions.add(address);
                                    req.setExtentions(extentions);
                                    Message msg = TransformUtil.createMessage(
                                            3816, 0, req);
                                    act.sendMessage(msg);
                                    close = true;
                                    finish();                                    
                                }
                            }
                        }
                    }
                }
            }
        }    
    }

    /**
     * A touch-down on the level or province field opens its picker preselected with the current
     * index. Returning false leaves the event to the view's own handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ((v.getId() == R.id.edit_real_level) && (event.getAction() == MotionEvent.ACTION_DOWN)) {
            String packageName = BasicApplication.getInstance().getPackageName();
            Intent intent = new Intent(packageName + ".RealLevelActivity");
            intent.putExtra(RealLevelActivity.INDEX, level);
            startActivityForResult(intent, REQUEST_LEVEL);
        }
        else if ((v.getId() == R.id.edit_real_province) && (event.getAction() == MotionEvent.ACTION_DOWN)) {
            String packageName = BasicApplication.getInstance().getPackageName();
            Intent intent = new Intent(packageName + ".ProvinceActivity");
            intent.putExtra(ProvinceActivity.INDEX, province);
            startActivityForResult(intent, REQUEST_PROVINCE);
        }
        return false;
    }    
}
