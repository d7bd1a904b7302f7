// Stand-in for the Zeus SDK core: the signed-in user handed to the game.
package com.zeus.sdk.param;

public class AresToken {

    private final String userId;

    private final String username;

    private final String extension;

    public AresToken(String userId, String username, String extension) {
        this.userId = userId;
        this.username = username;
        this.extension = extension;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getExtension() {
        return extension;
    }
}
