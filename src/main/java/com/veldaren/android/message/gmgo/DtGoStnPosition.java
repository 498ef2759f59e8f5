package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNType;

/**
 * Go stone position; no field is read by this app.
 */
@ANNType(DtGoStnPosition.class)
public class DtGoStnPosition {
}
