// Stand-in for Bukkit's Command, with its executor and tab completer.
package org.bukkit.command;

import java.util.List;

public class Command {

    private final String    usage;
    private CommandExecutor executor;
    private TabCompleter    tabCompleter;

    public Command(String usage) { this.usage = usage; }

    public void setExecutor(CommandExecutor executor)      { this.executor = executor; }
    public void setTabCompleter(TabCompleter tabCompleter) { this.tabCompleter = tabCompleter; }

    /** Runs the executor; where it returns false, sends the usage from plugin.yml. */
    public void execute(CommandSender sender, String label, String[] args) {
        if (!executor.onCommand(sender, this, label, args)) sender.sendMessage(usage.replace("<command>", label));
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        // Throws here without a completer; Bukkit falls back to player names.
        return tabCompleter.onTabComplete(sender, this, alias, args);
    }
}
