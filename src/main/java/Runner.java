/*
 * Builds the window. The lattice panel fills the centre, a top bar takes row and column counts
 * with a Resize button, and a bottom bar holds a Count button beside the tiling count and its
 * power of 2. Both buttons send their action command to the lattice, which reads the two text
 * fields and writes into the count and power components passed to its constructor, so these same
 * component objects must be the ones placed in the bars.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Runner extends JFrame {

    public Runner() {
        
        // Made read-only and borderless below so it sits on the black bar like the labels.
        JTextArea tilingCount = new JTextArea("0");
        JPanel subPanel = new JPanel();
        JLabel rowsLabel = new JLabel("Rows:");
        JTextField rows = new JTextField("", 8);
        JLabel colsLabel = new JLabel("Columns: ");
        JTextField cols = new JTextField(8);
        JLabel powerLabel = new JLabel("Power of 2: ");
        JLabel powerText = new JLabel("0");
        SquareLattice prog = new SquareLattice(tilingCount, rows, cols, powerText);
        add(prog, BorderLayout.CENTER);
        
        JPanel countPanel = new JPanel();
        countPanel.setBackground(Color.black);
        countPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        JLabel til = new JLabel("Tilings: ");
        til.setForeground(Color.white);
        tilingCount.setForeground(Color.white);
        tilingCount.setEditable(false);
        tilingCount.setBackground(null);
        tilingCount.setBorder(null);
        
        JButton submit = new JButton("Count tilings");
        // These command strings must match the ones tested in SquareLattice.actionPerformed.
        submit.setActionCommand("count");
        submit.addActionListener(prog);
        
        countPanel.add(submit);
        countPanel.add(til);
        countPanel.add(tilingCount);
        powerLabel.setForeground(Color.white);
        countPanel.add(powerLabel);
        powerText.setForeground(Color.white);
        countPanel.add(powerText);
        add(countPanel, BorderLayout.SOUTH);
        
        JButton resize = new JButton("Resize");
        resize.setActionCommand("resize");
        resize.addActionListener(prog);
        subPanel.add(rowsLabel);
        subPanel.add(rows);
        subPanel.add(colsLabel);
        subPanel.add(cols);
        subPanel.add(resize);
        add(subPanel, BorderLayout.NORTH);
        
        setResizable(true);
        // pack sizes the frame from the lattice's preferred 700×500 size plus the two bars.
        pack();
        
        setTitle("Domino Tilings");
        setLocationRelativeTo(null);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

    public static void main(String[] args) {
        // Construction and display run on the Swing event dispatch thread.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {                
                JFrame ex = new Runner();
                ex.setVisible(true);                
            }
        });
    }
}
