// Stand-in for the Oppo game-centre SDK: called when the player confirms leaving the game.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {

    void exitGame();
}
