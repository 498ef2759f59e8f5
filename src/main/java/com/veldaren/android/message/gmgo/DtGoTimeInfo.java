package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNType;

/**
 * Go time info; no field is read by this app.
 */
@ANNType(DtGoTimeInfo.class)
public class DtGoTimeInfo {
}
