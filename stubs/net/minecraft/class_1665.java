// Stand-in for Minecraft's PersistentProjectileEntity
package net.minecraft;

public abstract class class_1665 {
}
