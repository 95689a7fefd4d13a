package mimebex.easyJump;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/** Handles {@code /ejump reload}: re-reads config.yml while the server runs. */
public class ReloadCommand implements CommandExecutor, TabCompleter {

    private final EasyJump      plugin;
    private final ConfigManager configManager;

    public ReloadCommand(EasyJump plugin, ConfigManager configManager) {
        this.plugin        = plugin;
        this.configManager = configManager;
    }

    // ── Command ───────────────────────────────────────────────────────────────

    /** Returns {@code false} for anything but {@code reload}, so that the server shows the usage. */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any case of reload is accepted, so RELOAD works; no arguments also falls through to the
        // usage.
        if (args.length == 0 || !args[0].equalsIgnoreCase("reload")) return false;

        // Load first, so the count comes from the file just read.
        configManager.load();
        sender.sendMessage("EasyJump reloaded – " + configManager.getPadCount() + " pad(s) loaded.");
        return true;
    }

    // ── Tab completion ────────────────────────────────────────────────────────

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Only the first argument completes; an empty prefix matches too, so a bare Tab offers
        // reload.
        if (args.length == 1 && "reload".startsWith(args[0].toLowerCase())) return List.of("reload");
        return List.of();
    }
}
