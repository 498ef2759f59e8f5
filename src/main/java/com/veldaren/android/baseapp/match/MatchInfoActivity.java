/*
 * Shows one match's details and a registration or queue button layout chosen by match type, then
 * turns a button press into a registration or queue request. onResume loads the match record by
 * the index passed in the Intent and calls one set...Button method to choose the layout and enable
 * buttons. onClick calls the on...Button method for the same match type, which re-checks stage,
 * active and registration flags before calling sendRegistration or sendQueue or showing an alert.
 * The close flag is shared by the lifecycle methods and decides whether onResume rebuilds the
 * screen and whether onPause pauses the main activity's background media.
 */
package com.veldaren.android.baseapp.match;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.data.LocalMatchInfo;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.def.MatchRegisterStatus;
import com.veldaren.android.def.MatchType;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.match.EnterQueueRequest;
import com.veldaren.android.message.match.RegisterRequest;

public class MatchInfoActivity extends Activity {
    /**
     * Intent extra key holding the position passed to BasicApplication.getMatchInfo to load the
     * match shown here.
     */
    public static final String INDEX  = "INDEX";
    /**
     * Loaded in onResume on a fresh start and read by every set and on method, so onClick relies
     * on onResume having run first.
     */
    private LocalMatchInfo matchInfo;
    /**
     * True when the activity starts fresh or is leaving on purpose (back key or a click), false
     * while it is only being covered. onResume rebuilds the screen only when it is true, and
     * onPause pauses background media only when it is false.
     */
    private boolean close = true;
    
    /**
     * Handles a click for match types without their own handler, mapping the two buttons to group
     * ids 1 and 2. The enable rule is evaluated again from the current flags rather than trusting
     * the button state.
     */
    private void onOtherMatchButton(int viewId) {
        int stage = matchInfo.getStage();
        boolean actived = matchInfo.isActived();
        boolean registable = matchInfo.isRegistable();
        boolean registered = 
            (matchInfo.getRegisterStatus() == MatchRegisterStatus.ON);
        boolean enabled = false;
        // Stage 2 or below needs an active match, stages 3 to 98 need the registable flag instead,
        // and in both an ON registration blocks a new one.
        if (stage <= 2) {
            enabled = (actived && (!registered));
        }
        else if (stage >= 99) {
            BasicApplication.getInstance().alert(R.string.errMatchRegOff);
            return;
        }
        else {
            enabled = (registable && (!registered));
        }
        if (enabled) {
            View v = findViewById(R.id.btn_match_info1);
            // The clicked view is identified by comparing its id with each layout button; a view
            // matching neither sends nothing.
            if (v.getId() == viewId) {
                sendRegistration(1);
            } 
            else {
                v = findViewById(R.id.btn_match_info2);
                if (v.getId() == viewId) {
                    sendRegistration(2);
                }
            }
        }
        else {
            BasicApplication.getInstance().alert(R.string.errMatchRegOff);
        }
    }
    
    /**
     * Uses the two-button layout and applies the same stage rule as onOtherMatchButton to both
     * buttons, so they are always enabled or disabled together. No label is set here, so the text
     * comes from the layout.
     */
    private void setOtherMatchButton() {
        setContentView(R.layout.match_info2);
        int stage = matchInfo.getStage();
        boolean actived = matchInfo.isActived();
        boolean registable = matchInfo.isRegistable();
        boolean registered = 
            (matchInfo.getRegisterStatus() == MatchRegisterStatus.ON);
        Button[] buttons = new Button[2];
        buttons[0] = (Button)findViewById(R.id.btn_match_info1);
        buttons[1] = (Button)findViewById(R.id.btn_match_info2);
        if (stage <= 2) {
            buttons[0].setEnabled(actived && (!registered));
            buttons[1].setEnabled(actived && (!registered));
        }
        else if (stage < 99) {
            buttons[0].setEnabled(registable && (!registered));
            buttons[1].setEnabled(registable && (!registered));
        }
        else {
            // From stage 99 on, neither button can be pressed.
            buttons[0].setEnabled(false);
            buttons[1].setEnabled(false);
        }
    }
    
    /**
     * Arena clicks map buttons 1 to 4 to group ids 1 to 4. Registration is only possible at stage
     * 2 or below with an active match and no ON registration; the registable flag is not
     * consulted, so any later stage gets the registration-off alert.
     */
    private void onArenaMatchButton(int viewId) {
        int teamCount = matchInfo.getTeamCount();
        int stage = matchInfo.getStage();
        boolean actived = matchInfo.isActived();
        boolean registered = 
            matchInfo.getRegisterStatus() == MatchRegisterStatus.ON;
        boolean enabled = false;
        if (stage <= 2) {
            enabled = actived && (!registered);
        } 
        if (enabled) {
            View v = findViewById(R.id.btn_match_info1);
            if (v.getId() == viewId) {
                sendRegistration(1);
                return;
            }    
            v = findViewById(R.id.btn_match_info2);
            if (v.getId() == viewId) {
                sendRegistration(2);
                return;    
            }
            // Buttons 3 and 4 exist only in the four-button layout, which setArenaMatchButton
            // picks when teamCount is above 2, so they are looked up only then.
            if (teamCount > 2) {
                v = findViewById(R.id.btn_match_info3);
                if (v.getId() == viewId) {
                    sendRegistration(3);
                    return;    
                }
                v = findViewById(R.id.btn_match_info4);
                if (v.getId() == viewId) {
                    sendRegistration(4);
                    return;    
                }
            }
        } 
        else {
            BasicApplication.getInstance().alert(R.string.errMatchRegOff);
        }
    }
    
    /**
     * Picks the layout by team count and enables the buttons with the same rule onArenaMatchButton
     * checks. Example: teamCount 3 gives match_info4 with a 3-element array and the fourth button
     * disabled separately; teamCount 6 is capped at 4 buttons.
     */
    private void setArenaMatchButton() {
        int teamCount = matchInfo.getTeamCount();
        int stage = matchInfo.getStage();
        boolean actived = matchInfo.isActived();
        boolean registered = 
            matchInfo.getRegisterStatus() == MatchRegisterStatus.ON;
        Button[] buttons;
        // Only the two-button layout gets its register labels set here; the four-button layout
        // keeps the labels it defines.
        if(teamCount <= 2) {    
            setContentView(R.layout.match_info2);
            buttons = new Button[2];
            buttons[0] = (Button)findViewById(R.id.btn_match_info1);
            buttons[1] = (Button)findViewById(R.id.btn_match_info2);
            buttons[0].setText(R.string.labelMatchRegister1);
            buttons[1].setText(R.string.labelMatchRegister2);        
        } 
        else {
            setContentView(R.layout.match_info4);
            buttons = new Button[Math.min(teamCount, 4)];
            buttons[0] = (Button)findViewById(R.id.btn_match_info1);
            buttons[1] = (Button)findViewById(R.id.btn_match_info2);
            buttons[2] = (Button)findViewById(R.id.btn_match_info3);
            // With exactly 3 teams the fourth button is not in the array, so the loop below would
            // not reach it; it is disabled here instead.
            if (teamCount >= 4) {
                buttons[3] = (Button)findViewById(R.id.btn_match_info4);
            }
            else {
                Button button = (Button)findViewById(R.id.btn_match_info4);
                button.setEnabled(false);
            }            
        }
        boolean enabled = false;
        // After stage 2 every arena button stays disabled.
        if (stage <= 2) {
            enabled = actived && (!registered);
        }
        for (Button button : buttons) {
            button.setEnabled(enabled);
        }
    }    
    
    /**
     * Swiss matches have one button and register with group id 0. Stage 2 or below needs an active
     * match, 3 to 98 needs the registable flag, and both need no ON registration; stage 99 and up
     * shows the match-over alert.
     */
    private void onSwissMatchButton() {
        int stage = matchInfo.getStage();
        boolean actived = matchInfo.isActived();
        boolean registable = matchInfo.isRegistable();
        boolean registered = 
            (matchInfo.getRegisterStatus() == MatchRegisterStatus.ON);
        if (stage <= 2) {
            if (actived && (!registered)) {
                sendRegistration(0);
            } 
            else {
                BasicApplication.getInstance().alert(R.string.errMatchRegOff);
            }            
        }
        else if (stage < 99) {
            if (registable && (!registered)) {
                sendRegistration(0);
            }
            else {
                BasicApplication.getInstance().alert(R.string.errMatchRegOff);            
            }
        }
        else {
            BasicApplication.getInstance().alert(R.string.errMatchOver);
        }
    }
    
    /**
     * Sets up the single-button layout with the register label, enabled under the same rule
     * onSwissMatchButton checks.
     */
    private void setSwissMatchButton() {
        setContentView(R.layout.match_info1);
        int stage = matchInfo.getStage();
        boolean actived = matchInfo.isActived();
        boolean registable = matchInfo.isRegistable();
        boolean registered = 
            (matchInfo.getRegisterStatus() == MatchRegisterStatus.ON);        
        Button button = (Button)findViewById(R.id.btn_match_info1);
        button.setText(R.string.labelMatchRegister);
        if (stage <= 2) {
            button.setEnabled(actived && (!registered));
        } 
        else if (stage < 99) {
            button.setEnabled(registable && (!registered));
        }
        else {
            button.setEnabled(false);
        }    
    }
    
    /**
     * Registers for the given group either directly or through the real-name form. Returns
     * silently when there is no main activity, since requests are sent through it. For realAuth
     * matches the group id and item action are handed to RealInfoActivity, which collects the
     * details and sends the request itself.
     */
    private void sendRegistration(int groupId) {
        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if (act == null) {
            return;
        }
        if (matchInfo.isRealAuth()) { // 需要填写实名表
            String packageName = 
                BasicApplication.getInstance().getPackageName();
            // The form is started by an implicit action made of the package name plus the activity
            // name.
            Intent intent = new Intent(packageName + ".RealInfoActivity");
            intent.putExtra(RealInfoActivity.GROUP_ID, groupId);
            intent.putExtra(RealInfoActivity.ITEM_ACTION, 
                    matchInfo.getItemAction());
            startActivity(intent);
        } 
        else {
            RegisterRequest req = new RegisterRequest();
            req.setItemAction(matchInfo.getItemAction());
            req.setGroupId(groupId);
            // Code 3816 is the same one RealInfoActivity uses when it sends its registration
            // request.
            Message msg = TransformUtil.createMessage(
                    3816, 0, req);
            act.sendMessage(msg);
        }
    }
    
    /**
     * Toggles the queue state: the ready flag is the inverse of isQueued, so a queued user leaves
     * and an unqueued one joins. Nothing is sent without a main activity.
     */
    private void sendQueue() {
        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if (act == null) {
            return;
        }
        EnterQueueRequest req = new EnterQueueRequest();
        req.setItemAction(matchInfo.getItemAction());
        req.setReady(!matchInfo.isQueued()); // false表示取消排队
        Message msg = TransformUtil.createMessage(
                3863, 0, req);
        act.sendMessage(msg);
    }
    
    /**
     * Enter matches use one button for both registering and queueing. Before stage 3 it can only
     * register; from 3 to 98 an ON registration turns the press into a queue toggle, otherwise it
     * registers if registable; stage 99 and up shows the match-over alert.
     */
    private void onEnterMatchButton() {
        int stage = matchInfo.getStage();
        boolean actived = matchInfo.isActived();
        boolean registable = matchInfo.isRegistable();
        boolean registered = 
            (matchInfo.getRegisterStatus() == MatchRegisterStatus.ON);
        if (stage <= 2) {
            if (actived && (!registered)) {
                sendRegistration(0);
            } 
            else {
                BasicApplication.getInstance().alert(R.string.errMatchRegOff);
            }            
        }
        else if (stage < 99) {
            // A registered user can queue only while the match is active; otherwise the
            // deactivated alert is shown.
            if (registered) {
                if (actived) {
                    sendQueue();
                }
                else {
                BasicApplication.getInstance().alert(R.string.errMatchDeactived);
                }
            }
            else {
                if (registable) {
                    sendRegistration(0);
                }
                else {
                    BasicApplication.getInstance().alert(R.string.errMatchRegOff);            
                }            
            }
        }
        else {
            BasicApplication.getInstance().alert(R.string.errMatchOver);
        }        
    }
    
    /**
     * Label and enabled state follow the branches of onEnterMatchButton, so the text names what a
     * press will do.
     */
    private void setEnterMatchButton() {
        setContentView(R.layout.match_info1);
        int stage = matchInfo.getStage();
        boolean actived = matchInfo.isActived();
        boolean registable = matchInfo.isRegistable();
        boolean registered = 
            (matchInfo.getRegisterStatus() == MatchRegisterStatus.ON);  
        Button button = (Button)findViewById(R.id.btn_match_info1);
        if (stage <= 2) { // 未开始，可以报名无法排队
            button.setText(R.string.labelMatchRegister);
            button.setEnabled(actived && (!registered));
        } 
        else if (stage < 99) { // 进行中，可以报名或排队
            if (registered) {
                if (matchInfo.isQueued()) {  // 已报名且已排队
                    button.setText(R.string.labelMatchQueueCancel);
                }
                else { // 已报名但未排队
                    button.setText(R.string.labelMatchQueue);
                }
                button.setEnabled(actived);
            } 
            else { // 未报名
                button.setText(R.string.labelMatchRegister);
                button.setEnabled(registable);
            }
        }
        else { // 已结束，无法报名或排队
            // After the match ends the button stays disabled, but its label still shows whether
            // the user had registered.
            button.setEnabled(false);
            if (registered) {
                button.setText(R.string.labelMatchQueue);
            }
            else { 
                button.setText(R.string.labelMatchRegister);
            }        
        }    
    }    
    
    /**
     * Like onEnterMatchButton, except that a registration status of UP also counts as registered.
     * At stages 3 to 98 UP shows the already-selected alert instead of queueing, so only ON with
     * an active match reaches sendQueue.
     */
    private void onSelectMatchButton() {
        int stage = matchInfo.getStage();
        boolean actived = matchInfo.isActived();
        boolean registable = matchInfo.isRegistable();
        // Before stage 3 an UP status therefore also blocks a new registration.
        boolean registered = 
            (matchInfo.getRegisterStatus() == MatchRegisterStatus.ON) ||
            (matchInfo.getRegisterStatus() == MatchRegisterStatus.UP);
        if (stage <= 2) {
            if (actived && (!registered)) {
                sendRegistration(0);
            } 
            else {
                BasicApplication.getInstance().alert(R.string.errMatchRegOff);
            }
        }
        else if (stage < 99) {
            if (registered) {
                if (matchInfo.getRegisterStatus() == MatchRegisterStatus.UP) { 
                    BasicApplication.getInstance().alert(R.string.errMatchSelected);                    
                }
                else if (actived) {
                    sendQueue();
                }
                else {
                    BasicApplication.getInstance().alert(R.string.errMatchDeactived);                    
                }
            }
            else {
                if (registable) {
                    sendRegistration(0);
                }
                else {
                    BasicApplication.getInstance().alert(R.string.errMatchRegOff);            
                }
            }
        }
        else {
            BasicApplication.getInstance().alert(R.string.errMatchOver);
        }    
    }
    
    /**
     * Here registered covers ON only, so at stages 3 to 98 an UP status falls into the
     * not-registered branch, where the button shows the register label but is disabled.
     */
    private void setSelectMatchButton() {
        setContentView(R.layout.match_info1);
        int stage = matchInfo.getStage();
        boolean actived = matchInfo.isActived();
        boolean registable = matchInfo.isRegistable();
        boolean registered = 
            (matchInfo.getRegisterStatus() == MatchRegisterStatus.ON);
        Button button = (Button)findViewById(R.id.btn_match_info1);
        if (stage <= 2) { // 未开始
            button.setText(R.string.labelMatchRegister);
            button.setEnabled(actived && (!registered));
        }
        else if (stage < 99) {
            if (registered) { // 进行中
                if (matchInfo.isQueued()) { // 已排队
                    button.setText(R.string.labelMatchQueueCancel);
                }
                else {
                    button.setText(R.string.labelMatchQueue);
                }
                button.setEnabled(actived);
            }
            else { // 进行中，可以报名不能排队
                button.setText(R.string.labelMatchRegister);                
                if (matchInfo.getRegisterStatus() == MatchRegisterStatus.UP) { 
                    button.setEnabled(false);
                }
                else {
                    button.setEnabled(registable);    
                }
            }
        }
        else { // 已结束
            button.setEnabled(false);
            if (registered) {
                button.setText(R.string.labelMatchQueue);                                
            }
            else { 
                button.setText(R.string.labelMatchRegister);
            }
        }    
    }    
    
    /**
     * Runs on every return to the foreground and finishes at once if the application is not
     * initialized. A fresh start (close true) loads the match and builds the layout; a return from
     * being covered only restarts background media.
     */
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
        if (close) {
            close = false;
            // getExtras() is used without a check, so the starting Intent must carry the INDEX
            // extra.
            int index = getIntent().getExtras().getInt(MatchInfoActivity.INDEX); 
            matchInfo = BasicApplication.getInstance().getMatchInfo(index);
            int matchType = matchInfo.getMatchType();
            // Each set method calls setContentView itself, so the layout must exist before the
            // description label below is looked up.
            switch(matchType) {
            case MatchType.ARENA_WHOLE:
                setArenaMatchButton();
                break;
            case MatchType.SWISS_SYSTEM:
                setSwissMatchButton();
                break;
            case MatchType.ENTER_MATCH:
                setEnterMatchButton();
                break;
            case MatchType.SELECT_MATCH:
                setSelectMatchButton();
                break;
            default:
                setOtherMatchButton();
                break;                
            }
            TextView v = (TextView)findViewById(R.id.label_match_desc);
            String text1 = getResources().getString(R.string.labelMatchDesc1, 
                    matchInfo.getMatchName());
            String text2 = getResources().getString(R.string.labelMatchDesc2, 
                    matchInfo.getDescription());
            // The formatted name line and description line share the one label, joined by a
            // newline.
            v.setText(text1 + "\n" + text2);
        }
        else if (act != null){
            act.startBackgroundMedia(false);
        }
    }
    
    /**
     * Background media is paused only when the activity is being covered (close false); a
     * deliberate close leaves it alone.
     */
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
    
    /**
     * Marks the back key as a deliberate close so the following onPause skips pausing background
     * media; the key still gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Guests are asked to register an account instead of joining a match. Other users are routed
     * to the handler for the match type; only the arena and fallback handlers need the view id to
     * tell buttons apart.
     */
    public void onClick(View view) {
        LocalUser user = BasicApplication.getInstance().getUser();
        if (user.isGuest()) {
            BasicActivity act = BasicApplication.getInstance().getMainActivity();
            if (act != null) {
                act.askRegister();
            }
        }
        else {
            int matchType = matchInfo.getMatchType();
            switch(matchType) {
            case MatchType.ARENA_WHOLE:
                onArenaMatchButton(view.getId());
                break;
            case MatchType.SWISS_SYSTEM:
                onSwissMatchButton();
                break;
            case MatchType.ENTER_MATCH:
                onEnterMatchButton();
                break;
            case MatchType.SELECT_MATCH:
                onSelectMatchButton();
                break;
            default:
                onOtherMatchButton(view.getId());
                break;                
            }
        }
        // Set before finish so onPause skips pausing media; the activity closes after every click,
        // including guest prompts and alerts.
        close = true;
        finish();
    }
}
