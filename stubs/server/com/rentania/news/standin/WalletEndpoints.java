/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * the wallet: balance, payment history, recharge orders, bank cards, withdrawals.
 */
package com.rentania.news.standin;

class WalletEndpoints {

    private final BackendStandIn server;
    private final Store store;

    private WalletEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendStandIn server) {
        WalletEndpoints e = new WalletEndpoints(server);
    }
}
