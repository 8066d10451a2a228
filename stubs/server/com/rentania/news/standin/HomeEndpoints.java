/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * home tab: search, hot terms, company and industry pickers, suggested follows.
 */
package com.rentania.news.standin;

class HomeEndpoints {

    private final BackendStandIn server;
    private final Store store;

    private HomeEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendStandIn server) {
        HomeEndpoints e = new HomeEndpoints(server);
    }
}
