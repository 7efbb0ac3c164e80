/*
 * Handles block breaks at mine locations, which BuildEvent adds to Core.mineList. A player outside
 * buildToggle mines without really breaking the block: the event is cancelled, a named ore head
 * goes to their inventory, the block turns to bedrock, and after a delay a random ore takes its
 * place. A player in buildToggle instead removes the location from the mine list and calls
 * registerMine. createCustomSkull builds the textured heads that the shop later matches when
 * selling.
 */
package nl.bririza.gofk.events;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import nl.bririza.gofk.Core;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerBreakEvent implements Listener {

    @EventHandler
    public void breakevent(BlockBreakEvent e) {

        // Breaks outside mine locations are left to the server.
        if(!Core.getInstance().mineList.contains(e.getBlock().getLocation())) {
            return;
        } else if(!Core.getInstance().buildToggle.contains(e.getPlayer())) {
            e.getBlock().getDrops().clear();
            // Cancelling keeps the block from being removed, so no vanilla drops spawn; the head
            // from setDrop is the only reward.
            e.setCancelled(true);
            // setDrop must run before the block becomes bedrock, because it reads the block type
            // to pick the head; called afterwards, no branch would match and nothing would be
            // given.
            setDrop(e.getBlock(), e.getPlayer());
            e.getBlock().setType(Material.BEDROCK);
            // 200 ticks is ten seconds at the normal 20 ticks per second; until then the spot
            // stays bedrock, which matches no ore branch in setDrop.
            new BukkitRunnable() {
                @Override
                public void run() {
                    refundOre(e.getBlock().getLocation());
                }
            }.runTaskLater(Core.getInstance(), 200L);
        } else {
            // Only a toggled player's break deletes a mine, and this event is not cancelled, so
            // the block really breaks.
            Core.getInstance().mineList.remove(e.getBlock().getLocation());
            Core.getInstance().registerMine();
            e.getPlayer().sendMessage(Core.getInstance().cp("Je hebt de mine verwijderd!"));
        }
    }

    private void setDrop(Block block, Player p) {
        // With a full inventory no head is given, yet the caller still turns the ore to bedrock,
        // so that ore is lost.
        if(!isInventoryFull(p)) {
            Material mat = block.getType();
            List<String> list = new ArrayList<>();
            // These lore lines, names, textures and profile UUIDs must match the reference heads
            // in ShopEvent.sellAll, because selling matches stacks with isSimilar.
            list.add(" ");
            list.add(ChatColor.translateAlternateColorCodes('&', "&7Verkoop deze bij de shop!"));
            // Any mine block other than these five ores gives nothing.
            if (mat == Material.DIAMOND_ORE) {
                p.getInventory().addItem(createCustomSkull(1, "&bDiamond ore", list,
                        "8df218525c19a922df2d0001778a1d945c75d2a924c0eaa20e4b2719f848542e", UUID.fromString("27df93c4-c335-481f-9978-b8eccdafe40a")));
            } else if (mat == Material.EMERALD_ORE) {
                p.getInventory().addItem(createCustomSkull(1, "&aEmerald ore", list,
                        "8da2246fc17659d90e2e82910fcf570f27cc452b6cf19c9ceab6bde183413f8c", UUID.fromString("baf34f16-bfca-45bb-a750-bd6b98539d41")));
            } else if (mat == Material.IRON_ORE) {
                p.getInventory().addItem(createCustomSkull(1, "&7Iron ore", list,
                        "bf4c9ea2a45fa072dc57b177ad386ff134b3d7cfc296324104b8e86f106d349b", UUID.fromString("56b1b873-3da8-41f7-8217-e8ab2daf53e8")));
            } else if (mat == Material.COAL_ORE) {
                p.getInventory().addItem(createCustomSkull(1, "&8Coal ore", list,
                        "7188673f07aadabab93b3aa1e762988305543b4fe6c62a09d0fc40c30da3958f", UUID.fromString("8dad006d-616c-4ab3-811c-c69699df2314")));
            } else if (mat == Material.GOLD_ORE) {
                p.getInventory().addItem(createCustomSkull(1, "&eGold ore", list,
                        "6b35acd6ea37af8bfa23c213606c28272e19e2e432d31be89af641ae1a705405", UUID.fromString("50a268c2-dfe5-40d3-9f44-da3fb803e58f")));
            }
        } else {
            p.sendMessage(Core.getInstance().cp("Je inventory is vol, ga snel naar de shop om te verkopen!"));
        }
    }

    public boolean isInventoryFull(Player p) {

        // firstEmpty only finds wholly empty slots, so a partly filled stack with room to spare
        // does not stop the inventory counting as full.
        if (p.getInventory().firstEmpty() == -1)
            return true;
        return false;
    }

    private void refundOre(Location location) {

        // Whatever block is at the location when the task runs is overwritten.
        Block bedrock = location.getBlock();

        // Math.random gives a value in [0, 1), and the thresholds are cumulative: 1% diamond, 9%
        // emerald (0.01–0.1), 9% gold (0.1–0.19), 31% iron (0.19–0.5) and 50% coal. For example,
        // 0.15 fails the diamond and emerald checks and lands on gold.
        double randDouble = Math.random();
        if(randDouble <= 0.01) {
            bedrock.setType(Material.DIAMOND_ORE);
        } else if(randDouble <= 0.1) {
            bedrock.setType(Material.EMERALD_ORE);
        } else if(randDouble <= 0.19) {
            bedrock.setType(Material.GOLD_ORE);
        } else if(randDouble <= 0.5) {
            bedrock.setType(Material.IRON_ORE);
        } else {
            bedrock.setType(Material.COAL_ORE);
        }
    }

    /**
     * Builds a player head of the given amount; a fixed id and texture make heads built with the
     * same arguments compare as similar.
     */
    public static ItemStack createCustomSkull(int amount, String displayName, List<String> lore, String texture, UUID id) {
        // Callers pass only the texture hash; the fixed texture-server prefix is added here to
        // form the skin URL.
        texture = "http://textures.minecraft.net/texture/" + texture;
        // The damage value selects the player-head variant of SKULL_ITEM.
        ItemStack skull = new ItemStack(Material.SKULL_ITEM, amount, (short) SkullType.PLAYER.ordinal());
        if (texture.isEmpty())
            return skull;

        SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
        skullMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));
        // Colour codes in the display name are translated here, but lore lines are set as given,
        // so callers translate them first.
        skullMeta.setLore(lore);
        // The skin is carried by a profile with the given UUID and a Base64-encoded JSON textures
        // property. Reflection writes that profile into SkullMeta's private profile field.
        GameProfile profile = new GameProfile(id, null);
        // The textures JSON holds only the skin URL, and the property value is its Base64 form.
        byte[] encodedData = Base64.getEncoder().encode(String.format("{textures:{SKIN:{url:\"%s\"}}}", texture).getBytes());
        profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
        Field profileField = null;
        try {
            profileField = skullMeta.getClass().getDeclaredField("profile");
        } catch (NoSuchFieldException | SecurityException e) {
            e.printStackTrace();
        }
        assert profileField != null;
        profileField.setAccessible(true);
        try {
            profileField.set(skullMeta, profile);
        } catch (IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // getItemMeta returns a copy, so the edited meta takes effect only once it is set back on
        // the stack.
        skull.setItemMeta(skullMeta);
        return skull;
    }

    private String cc(String name) {
        return ChatColor.translateAlternateColorCodes('&', name);
    }

}
