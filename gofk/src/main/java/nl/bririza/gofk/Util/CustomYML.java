package nl.bririza.gofk.Util;

import java.io.File;
import java.io.IOException;

import nl.bririza.gofk.Core;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plugin's own YAML file, custom.yml in the data folder, that holds the mines. It is read when
 * first asked for, because Core creates this object before its data folder is set.
 */
public class CustomYML {

    private final Core plugin;
    private File customConfigFile;
    private FileConfiguration customConfig;

    public CustomYML(Core plugin) {
        this.plugin = plugin;
    }

    /**
     * On a first start the file is copied from the plugin jar, so "mines" is an empty list.
     */
    public FileConfiguration getCustomConfig() {
        if (customConfig == null) {
            customConfigFile = new File(plugin.getDataFolder(), "custom.yml");
            if (!customConfigFile.exists()) {
                plugin.saveResource("custom.yml", false);
            }
            customConfig = YamlConfiguration.loadConfiguration(customConfigFile);
        }
        return customConfig;
    }

    public void saveCustomConfig() {
        try {
            getCustomConfig().save(customConfigFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
