// Stand-in for the Bukkit API's EventHandler annotation.
package org.bukkit.event;

/**
 * No priority or ignoreCancelled elements and default class retention, unlike Bukkit's, which is
 * kept at runtime.
 */
public @interface EventHandler {
}
