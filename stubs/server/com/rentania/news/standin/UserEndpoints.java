/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * the users' lists (comments, collections, forwards, articles, follows, fans, watch-lists) and profile editing.
 */
package com.rentania.news.standin;

class UserEndpoints {

    private final BackendStandIn server;
    private final Store store;

    private UserEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendStandIn server) {
        UserEndpoints e = new UserEndpoints(server);
    }
}
