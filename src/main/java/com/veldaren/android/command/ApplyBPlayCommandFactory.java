/*
 * Supplies a new ApplyBPlayCommand on every create() call.
 */
package com.veldaren.android.command;

public class ApplyBPlayCommandFactory extends CommandFactory {

    @Override
    protected Command create() {
        return new ApplyBPlayCommand();
    }
}
