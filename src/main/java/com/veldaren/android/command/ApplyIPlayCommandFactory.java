/*
 * Supplies a new ApplyIPlayCommand on every create() call.
 */
package com.veldaren.android.command;

public class ApplyIPlayCommandFactory extends CommandFactory {
    @Override
    protected Command create() {
        return new ApplyIPlayCommand();
    }
}
