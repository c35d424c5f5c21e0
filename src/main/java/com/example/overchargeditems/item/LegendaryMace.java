/*
 * Mace item: main-hand use on the server passes player and stack to MaceAbilities.activate.
 */
package com.example.overchargeditems.item;

import com.example.overchargeditems.ability.MaceAbilities;

public class LegendaryMace extends AbilityItem {
    public LegendaryMace(Properties properties) {
        super(properties, MaceAbilities::activate);
    }
}
