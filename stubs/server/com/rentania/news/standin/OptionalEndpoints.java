/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * the watch-list, company pages and their comments, the friends circle.
 */
package com.rentania.news.standin;

class OptionalEndpoints {

    private final BackendStandIn server;
    private final Store store;

    private OptionalEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendStandIn server) {
        OptionalEndpoints e = new OptionalEndpoints(server);
    }
}
