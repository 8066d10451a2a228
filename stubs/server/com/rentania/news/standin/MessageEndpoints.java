/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * the conversation list and chat history.
 */
package com.rentania.news.standin;

class MessageEndpoints {

    private final BackendStandIn server;
    private final Store store;

    private MessageEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendStandIn server) {
        MessageEndpoints e = new MessageEndpoints(server);
    }
}
