/*
 * Supplies a new ApplyCPlayCommand on every create() call.
 */
package com.veldaren.android.command;

public class ApplyCPlayCommandFactory extends CommandFactory {
    @Override
    protected Command create() {
        return new ApplyCPlayCommand();
    }
}
