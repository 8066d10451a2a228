/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * reading articles and notices: details, comments, reactions, rewards, red packets, forwarding, reports.
 */
package com.rentania.news.standin;

class ArticleEndpoints {

    private final BackendStandIn server;
    private final Store store;

    private ArticleEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendStandIn server) {
        ArticleEndpoints e = new ArticleEndpoints(server);
    }
}
