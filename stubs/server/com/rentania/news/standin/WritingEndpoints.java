/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * writing and sponsoring articles, the spread centre, investigations.
 */
package com.rentania.news.standin;

class WritingEndpoints {

    private final BackendStandIn server;
    private final Store store;

    private WritingEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendStandIn server) {
        WritingEndpoints e = new WritingEndpoints(server);
    }
}
