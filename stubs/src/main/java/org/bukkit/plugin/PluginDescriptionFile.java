/* Stand-in for the Bukkit API's PluginDescriptionFile: what a plugin's plugin.yml says. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> yml;

    public PluginDescriptionFile(InputStream in) {
        yml = new Yaml().load(in);
    }

    public String getName() {
        return (String) yml.get("name");
    }

    public String getMain() {
        return (String) yml.get("main");
    }

    public String getVersion() {
        return String.valueOf(yml.get("version"));
    }

    /**
     * Reads only author, never authors, and gives [null] when absent; Bukkit gives an empty list.
     */
    public List<String> getAuthors() {
        return Collections.singletonList((String) yml.get("author"));
    }

    @SuppressWarnings("unchecked")
    public Set<String> getCommands() {
        return ((Map<String, Object>) yml.get("commands")).keySet();
    }
}
