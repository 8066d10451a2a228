/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * sign-in by third parties, the personal centre, bindings, push settings, feedback.
 */
package com.rentania.news.standin;

class AccountEndpoints {

    private final BackendStandIn server;
    private final Store store;

    private AccountEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendStandIn server) {
        AccountEndpoints e = new AccountEndpoints(server);
    }
}
