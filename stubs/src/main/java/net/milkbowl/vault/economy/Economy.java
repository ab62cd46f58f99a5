package net.milkbowl.vault.economy;

/** Stand-in for Vault's economy API: an economy plugin registers one as a service. */
public interface Economy {

    double getBalance(String playerName);

    void depositPlayer(String playerName, double amount);

    EconomyResponse withdrawPlayer(String playerName, double amount);
}
