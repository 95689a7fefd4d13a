// Stand-in for a Paper server with WorldGuard and WorldEdit; its main reads console lines.
package org.bukkit;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager        pluginManager = new PluginManager();
    private final Map<String, Command> commands      = new HashMap<>();
    private final Map<String, Player>  players       = new HashMap<>();
    private final World                world         = new World();
    private final PrintStream          out;
    private final JavaPlugin           plugin;

    /** Loads the plug-in, with its data folder in {@code pluginsFolder}, and enables it. */
    @SuppressWarnings("unchecked")
    public Server(File pluginsFolder, PrintStream out) throws Exception {
        this.out = out;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((label, command) -> commands.put(label, new Command(command.get("usage"))));

        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%n");
        Server  server = new Server(new File("plugins"), System.out);
        Scanner input  = new Scanner(System.in);
        for (String line; input.hasNextLine() && !(line = input.nextLine().trim()).equals("stop"); ) {
            try {
                if (!line.isEmpty()) server.dispatch(line);
            } catch (Exception e) {
                System.out.println(e);
            }
        }
        server.plugin.onDisable();
    }

    public PluginManager getPluginManager()      { return pluginManager; }
    public Command getPluginCommand(String name) { return commands.get(name); }

    // ── Console ───────────────────────────────────────────────────────────────

    /** Runs one console line: region, move, quit, tab, or a command from plugin.yml. */
    public void dispatch(String line) throws Exception {
        String[] words = line.split("\\s+");
        String[] args  = Arrays.copyOfRange(words, 1, words.length);

        switch (words[0]) {
            case "region" -> {
                int[] c = Arrays.stream(args, 1, 7).mapToInt(Integer::parseInt).toArray();
                WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(world))
                        .addRegion(new ProtectedRegion(args[0], BlockVector3.at(c[0], c[1], c[2]),
                                                                BlockVector3.at(c[3], c[4], c[5])));
            }
            case "move" -> {
                double[] v  = Arrays.stream(args, 1, 5).mapToDouble(Double::parseDouble).toArray();
                Location to = new Location(v[0], v[1], v[2], (float) v[3]);
                // A player appears on its first move, already at the target, and no join event
                // fires, unlike Bukkit, which fires PlayerJoinEvent.
                Player player = players.computeIfAbsent(args[0], name -> new Player(name, world, to, out));
                Location from = player.getLocation();
                player.teleport(to);
                pluginManager.callEvent(new PlayerMoveEvent(player, from, to));
            }
            case "quit" -> {
                Player player = players.remove(args[0]);
                if (player != null) pluginManager.callEvent(new PlayerQuitEvent(player));
            }
            default -> {
                boolean tab     = words[0].equals("tab") && args.length > 0;
                Command command = commands.get((tab ? args[0] : words[0]).toLowerCase());
                if (command == null) out.println("Unknown command.");
                else if (tab) out.println(command.tabComplete(out::println, args[0], Arrays.copyOfRange(args, 1, args.length)));
                else command.execute(out::println, words[0], args);
            }
        }
    }
}
