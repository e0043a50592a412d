// Stand-in for Minecraft 1.21.1's BlockHitResult (a type only).
package net.minecraft;

public class class_3965 {}
