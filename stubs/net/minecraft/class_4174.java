// Stand-in for Minecraft 1.21.1's FoodComponent (a type only).
package net.minecraft;

public class class_4174 {}
