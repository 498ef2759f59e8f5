package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNType;

/**
 * Other games only; no field is read by this app.
 */
@ANNType(IChessPosition.class)
public class IChessPosition {
}
