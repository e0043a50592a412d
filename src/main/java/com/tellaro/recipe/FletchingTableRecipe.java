/*
 * Defines a fletching-table recipe that checks fixed slots of the table's input and yields a
 * stored result stack. Three entries are required, one each for the arrow body, tip material and
 * feather slots; the dye entry is optional. The screen handler reads usesDye to decide how many
 * input slots to consume. The nested Serializer holds a named-field map codec and a packet codec
 * that write the same five values.
 */
package com.tellaro.recipe;

import com.tellaro.block.entity.FletchingTableBlockEntity;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class FletchingTableRecipe implements class_1860<FletchingRecipeInput> {

    private final class_1856 arrowBody;
    private final class_1856 tipMaterial;
    private final class_1856 feather;
    /**
     * An empty Optional means this recipe never looks at the dye slot, either when matching or
     * when the handler consumes inputs.
     */
    private final Optional<class_1856> dye;
    private final class_1799 result;

    public FletchingTableRecipe(
            class_1856 arrowBody,
            class_1856 tipMaterial,
            class_1856 feather,
            Optional<class_1856> dye,
            class_1799 result
    ) {
        this.arrowBody = arrowBody;
        this.tipMaterial = tipMaterial;
        this.feather = feather;
        this.dye = dye;
        this.result = result;
    }

    /**
     * Each slot index comes from FletchingTableBlockEntity, and each index is read through
     * FletchingRecipeInput, which forwards to the backing inventory. For a dyeless recipe, dyeOk
     * is true whatever the dye slot holds. So a filled dye slot does not block a match; that dye
     * simply stays in place.
     */
    @Override
    public boolean method_8115(FletchingRecipeInput input, class_1937 world) {
        boolean arrow = arrowBody.method_8093(input.method_59984(FletchingTableBlockEntity.SLOT_ARROW_BODY));
        boolean tip = tipMaterial.method_8093(input.method_59984(FletchingTableBlockEntity.SLOT_TIP_MATERIAL));
        boolean featherOk = feather.method_8093(input.method_59984(FletchingTableBlockEntity.SLOT_FEATHER));
        boolean dyeOk = dye.isEmpty() || dye.get().method_8093(input.method_59984(FletchingTableBlockEntity.SLOT_DYE));
        return arrow && tip && featherOk && dyeOk;
    }

    @Override
    public class_1799 method_8116(FletchingRecipeInput input, class_7225.class_7874 lookup) {
        // Returns method_7972 of the stored stack rather than the stored instance, unlike
        // method_8110 below, which hands back the field itself.
        return result.method_7972();
    }

    public boolean usesDye() {
        return dye.isPresent();
    }

    // ---- Type-registry boilerplate ----

    @Override
    public boolean method_8113(int width, int height) {
        // Matching reads fixed slot indices rather than a grid, so every width and height is
        // accepted.
        return true; // not shaped — slot layout is fixed
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registriesLookup) {
        return result;
    }

    @Override
    public class_3956<?> method_17716() {
        return ModRecipeTypes.FLETCHING_TABLE_RECIPE_TYPE;
    }

    @Override
    public class_1865<?> method_8119() {
        return ModRecipeTypes.FLETCHING_TABLE_RECIPE_SERIALIZER;
    }

    // ---- Serializer ----

    public static class Serializer implements class_1865<FletchingTableRecipe> {

        /**
         * The "dye" key uses optionalFieldOf. A recipe file that omits it decodes to
         * Optional.empty(), which makes the recipe dyeless.
         */
        public static final MapCodec<FletchingTableRecipe> CODEC =
                RecordCodecBuilder.mapCodec(inst -> inst.group(
                        class_1856.field_46096.fieldOf("arrow_body").forGetter(r -> r.arrowBody),
                        class_1856.field_46096.fieldOf("tip_material").forGetter(r -> r.tipMaterial),
                        class_1856.field_46096.fieldOf("feather").forGetter(r -> r.feather),
                        class_1856.field_46096.optionalFieldOf("dye").forGetter(r -> r.dye),
                        class_1799.field_24671.fieldOf("result").forGetter(r -> r.result)
                ).apply(inst, FletchingTableRecipe::new));

        /**
         * The encoder and decoder must handle the fields in exactly the same order: arrow body,
         * tip, feather, dye flag, optional dye, result. For example, a dyeless recipe writes three
         * entries, false, then the result, and the decoder reads false and goes straight to the
         * result.
         */
        public static final class_9139<class_9129, FletchingTableRecipe> PACKET_CODEC =
                class_9139.method_56437(
                        (buf, recipe) -> {
                            class_1856.field_48355.encode(buf, recipe.arrowBody);
                            class_1856.field_48355.encode(buf, recipe.tipMaterial);
                            class_1856.field_48355.encode(buf, recipe.feather);
                            // A presence flag is written first because the packet codec has no
                            // field names. Without the flag, the reader could not tell whether the
                            // next bytes are a dye entry or the result.
                            buf.method_52964(recipe.dye.isPresent());
                            recipe.dye.ifPresent(d -> class_1856.field_48355.encode(buf, d));
                            class_1799.field_48349.encode(buf, recipe.result);
                        },
                        buf -> {
                            class_1856 arrow = class_1856.field_48355.decode(buf);
                            class_1856 tip = class_1856.field_48355.decode(buf);
                            class_1856 feather = class_1856.field_48355.decode(buf);
                            Optional<class_1856> dye = buf.readBoolean()
                                    ? Optional.of(class_1856.field_48355.decode(buf))
                                    : Optional.empty();
                            class_1799 result = class_1799.field_48349.decode(buf);
                            return new FletchingTableRecipe(arrow, tip, feather, dye, result);
                        }
                );

        @Override
        public MapCodec<FletchingTableRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public class_9139<class_9129, FletchingTableRecipe> method_56104() {
            return PACKET_CODEC;
        }
    }
}
