// Stand-in for Minecraft 1.21.1's FallingBlockEntity (a type only).
package net.minecraft;

public class class_1540 {}
