package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for an economy plugin: balances by player name, in memory, starting at 0; an overdraft fails. */
public class MemoryEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    @Override
    public double getBalance(String playerName) {
        return balances.getOrDefault(playerName, 0.0);
    }

    @Override
    public void depositPlayer(String playerName, double amount) {
        balances.merge(playerName, amount, Double::sum);
    }

    @Override
    public EconomyResponse withdrawPlayer(String playerName, double amount) {
        boolean enough = getBalance(playerName) >= amount;
        if (enough) {
            depositPlayer(playerName, -amount);
        }
        return new EconomyResponse(enough);
    }
}
