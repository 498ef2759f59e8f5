package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNType;

/**
 * Create a room; it has no fields.
 */
@ANNType(CreateRoomRequest.class)
public class CreateRoomRequest {
}
