package net.milkbowl.vault.economy;

/** Stand-in for Vault's economy API: whether a transaction went through. */
public record EconomyResponse(boolean transactionSuccess) {
}
