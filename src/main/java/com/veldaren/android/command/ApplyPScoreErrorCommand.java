/*
 * Reacts to an ApplyPScoreError according to its error code. Codes 15016 and 15018 each show an
 * alert string, 15008 cancels the main activity's match queue text, and any other code is ignored.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.ApplyPScoreError;

import org.ralreren.common.annotation.ANNCommand;

public class ApplyPScoreErrorCommand implements Command {

    @Override
    @ANNCommand(ApplyPScoreError.class)
    public void execute(Object message) {
        ApplyPScoreError error = (ApplyPScoreError) message;
        switch (error.getErrorCode()) {
            case 15016:
                BasicApplication.getInstance().alert(R.string.errMatchNoCurrency);
                break;
            case 15018:
                BasicApplication.getInstance().alert(R.string.errMatchCurrencyExchange);
                break;
            case 15008:
                BasicActivity act = BasicApplication.getInstance().getMainActivity();
                // If there is no main activity, the 15008 case does nothing.
                if (act != null) {
                    act.cancelMatchQueueText();
                }
                break;
        }
    }

}
