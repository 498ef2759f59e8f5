/*
 * Supplies a new ApplyDPlayCommand on every create() call.
 */
package com.veldaren.android.command;

public class ApplyDPlayCommandFactory extends CommandFactory {
    @Override
    protected Command create() {
        return new ApplyDPlayCommand();
    }
}
