/*
 * Declares an empty package-private class with no members.
 */
package com.veldaren.android.gmwzq.board2;

class BoardConstants {
}
